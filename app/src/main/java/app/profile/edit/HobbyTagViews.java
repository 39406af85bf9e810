/*
 * Builds one hobby tag for a FlowLayout: the tag's text color and background tint come from a
 * single hex color string. The shared colors list is the palette callers pick from.
 */
package app.profile.edit;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;

public final class HobbyTagViews {
    /**
     * Four fixed colors in #RRGGBB form, parsed later by createTag.
     */
    public static final List<String> colors = CollectionsKt.listOf(new String[]{"#7ED034", "#F5A623", "#F67291", "#87C3F8"});

    /**
     * The view is inflated unattached, and the caller adds it. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public static final View createTag(FlowLayout flowLayout, String text, String str) {
        View view = LayoutInflater.from(flowLayout.getContext()).inflate(2131558642, flowLayout, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        int colorInt = Color.parseColor(str);
        textView.setText(text);
        textView.setTextColor(colorInt);
        Resources resources = flowLayout.getContext().getResources();
        Drawable background = null;
        // This may be null; the tag then gets no background at all.
        Drawable tinted = ResourcesCompat.getDrawable(resources, 2131231831, null);
        if (tinted != null) {
            tinted.setTintList(ColorStateList.valueOf(colorInt));
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the tint.
            tinted.setTintMode(PorterDuff.Mode.SRC_IN);
            background = tinted;
        }
        textView.setBackground(background);
        return view;
    }
}
