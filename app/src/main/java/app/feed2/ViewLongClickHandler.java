package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A feed row's content-click callback, as the generated setter setOnContentClick takes it (stored as onContentClick).
 */
public interface ViewLongClickHandler extends Function0<Unit> {
}
