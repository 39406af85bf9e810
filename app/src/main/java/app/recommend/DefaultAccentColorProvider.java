/*
 * Parses a fixed hex color into an ARGB int. UserItemModel wraps this in a lazy, so parsing
 * happens once, and uses the result for male rows' age text.
 */
package app.recommend;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAccentColorProvider extends Lambda implements Function0 {
    public static final DefaultAccentColorProvider INSTANCE = new DefaultAccentColorProvider();

    public DefaultAccentColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#59BBFF"));
    }
}
