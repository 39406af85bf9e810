package app.chat.items;

import android.view.View;

/**
 * Adds the avatar URL and separate item and avatar click callbacks.
 */
public abstract class BaseAvatarModel<T extends TTItemAvatarUI> extends BaseLongClickModel<T> {

    public String avatarUrl;

    public ad.l_2<? super View, pc.m_2> onItemClick;

    public ad.l_2<? super View, pc.m_2> onAvatarClick;
}
