/*
 * Supplies one fixed parsed color as a boxed Integer through Kotlin's no-argument function type;
 * the shared INSTANCE lets it be passed to LazyKt.lazy, as UserCardModelBase does.
 */
package app.session2;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryColorProvider extends Lambda implements Function0 {

    public static final PrimaryColorProvider INSTANCE = new PrimaryColorProvider();

    public PrimaryColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#5198FA"));
    }
}
