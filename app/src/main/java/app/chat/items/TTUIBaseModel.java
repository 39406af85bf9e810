/*
 * Model base for avatar rows. AvatarClickCoroutine reads its onAvatarClick when an avatar is
 * tapped.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class TTUIBaseModel<T extends TTItemAvatarUI> extends TtuiBaseModel<T> {
    public String descText;
    public Function1<? super View, Unit> onAvatarClick;
    public Function1<? super View, Unit> onMessageClick;
}
