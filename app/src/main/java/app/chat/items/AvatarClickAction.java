package app.chat.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a call row's avatar, with the tapped view (TTUIBaseModel.onAvatarClick).
 */
public interface AvatarClickAction extends Function1<View, Unit> {
}
