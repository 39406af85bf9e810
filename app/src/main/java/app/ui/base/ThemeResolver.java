/*
 * Helpers that resolve a theme attribute and turn the resolved value into a color int.
 */
package app.ui.base;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeResolver {
    public static int resolveThemeColor(Context context, TypedValue typedValue) {
        // A positive resourceId means the attribute refers to a color resource; otherwise data
        // holds the color itself.
        int resourceId = typedValue.resourceId;
        return resourceId > 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
    }

    public static TypedValue resolveThemeAttribute(Context context, int attrRes) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, tv, true);
        return tv;
    }
}
