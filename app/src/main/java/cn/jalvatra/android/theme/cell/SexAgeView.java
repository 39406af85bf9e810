/*
 * Shows a user's sex and age as a small horizontal badge: an icon plus a text label, inflated from
 * a layout into this LinearLayout. The constructor finds both child views once and keeps them in
 * final fields. updateAppearance then sets the background, label text, label color and icon
 * together from one male flag.
 */
package cn.jalvatra.android.theme.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import compat.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

public final class SexAgeView extends LinearLayout {
    public final TextView ageText;
    public final ImageView sexIcon;

    public SexAgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SexAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this view, so the icon and label become its children and the
        // findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(2131558830, this);
        View view = this.findViewById(2131363158);
        // Throws right away if the inflated layout lacks this view, instead of failing later
        // inside updateAppearance.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<ImageView>(R.id.sex)");
        this.sexIcon = (ImageView) view;
        view = this.findViewById(2131361932);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<TextView>(R.id.age)");
        this.ageText = (TextView) view;
        this.setGravity(17);
        int horizontal = SizeUtils.dp2px(4.0F);
        int vertical = SizeUtils.dp2px(2.0F);
        // The padding is 4dp on the left and right and 2dp on the top and bottom, converted to
        // pixels for the current screen density.
        this.setPadding(horizontal, vertical, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(2.0F));
    }

    public final void updateAppearance(int age, boolean male) {
        String ageStr;
        // Zero or a negative age shows "~" instead of a number; for example, 0 gives "~" and 25
        // gives "25".
        if (age <= 0) {
            ageStr = "~";
        } else {
            ageStr = String.valueOf(age);
        }

        int color;
        int background;
        if (male) {
            background = 2131231183;
        } else {
            background = 2131231180;
        }

        this.setBackgroundResource(background);
        this.ageText.setText(ageStr);
        if (male) {
            // The male label uses a fixed color; the female branch below takes its color from the
            // current theme instead.
            color = Color.parseColor("#59BBFF");
        } else {
            // Resolve the theme's primary color, following a color resource reference if present
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            TypedValue value = new TypedValue();
            // The final true argument follows resource references, so value ends up holding either
            // a resource id or raw color data.
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
            // A positive resourceId means the attribute points to a color resource, which has to
            // be loaded; otherwise value.data already holds the color.
            if (value.resourceId > 0) {
                color = ContextCompat.Api23Impl.getColor(context, value.resourceId);
            } else {
                color = value.data;
            }
        }

        this.ageText.setTextColor(color);
        if (male) {
            // color is reused here to hold a drawable resource id for the icon, not a color value.
            color = 2131231433;
        } else {
            color = 2131231618;
        }

        this.sexIcon.setImageResource(color);
    }
}
