package app.chat.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap that the location row hands to onAvatarClick, with the tapped view.
 */
public interface ClickHandler extends Function1<View, Unit> {
}
