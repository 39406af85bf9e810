package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A long press on a location row, with the pressed view; answers whether it was consumed.
 */
public interface LongClickHandler extends Function1<View, Boolean> {
}
