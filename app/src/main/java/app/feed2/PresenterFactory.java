package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A feed row's like-click callback, given the new liked state, as the generated setter setOnLikeClick takes it (stored as onLikeClick).
 */
public interface PresenterFactory extends Function1<Boolean, Unit> {
}
