/*
 * Supplies a second fixed parsed color as a boxed Integer; UserCardModelBase wraps INSTANCE in a
 * lazy value and uses it as the age tag color when the user is male.
 */
package app.session2;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryColorProvider extends Lambda implements Function0 {
    public static final SecondaryColorProvider INSTANCE = new SecondaryColorProvider();

    public SecondaryColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#59BBFF"));
    }
}
