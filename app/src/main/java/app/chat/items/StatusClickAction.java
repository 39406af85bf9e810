package app.chat.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a call row's status button, with the tapped view (BaseAvatarItemModel.onStatusClick).
 */
public interface StatusClickAction extends Function1<View, Unit> {
}
