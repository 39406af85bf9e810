package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A feed row's photo-click callback, given the tapped photo's index, as the generated setter setOnPhotoClick takes it (stored as onPhotoClick).
 */
public interface PhotoClickHandler extends Function1<Integer, Unit> {
}
