/*
 * Shared callback that fills navigation parameters. It puts canSelectPhoto = true into the given
 * map, replacing any earlier value for that key.
 */
package app.profile.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoSelectConfigurer extends Lambda implements Function1 {
    public static final PhotoSelectConfigurer INSTANCE = new PhotoSelectConfigurer();

    @Override
    public final Object invoke(Object p1) {
        // The map must accept put, since the value is written straight into it.
        Map navigationParams = (Map) p1;
        navigationParams.put("canSelectPhoto", Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public PhotoSelectConfigurer() {
        super(1);
    }
}
