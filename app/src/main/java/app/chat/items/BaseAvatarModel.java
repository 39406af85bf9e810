/*
 * Model fields for the avatar image URL plus row-tap and avatar-tap callbacks, layered on the
 * long-press model.
 */
package app.chat.items;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class BaseAvatarModel<T extends TTItemAvatarUI> extends BaseLongClickModel<T> {

    public String avatarUrl;

    public Function1<? super View, Unit> onItemClick;

    public Function1<? super View, Unit> onAvatarClick;
}
