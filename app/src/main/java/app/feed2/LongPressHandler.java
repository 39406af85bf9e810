package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A feed row's long-press callback, given the pressed view, as the generated setter setOnLongClick takes it (stored as onLongClick).
 */
public interface LongPressHandler extends Function1<android.view.View, Unit> {
}
