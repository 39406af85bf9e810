/*
 * Builds a card-shaped button from an inflated layout that holds a left icon, a right icon and a
 * text view. Six styled attributes configure it at construction, and paired getters and setters
 * change it afterwards. Each setter stores its value in a field and pushes it to the matching
 * child view, so the getters report the last value set. The card takes its background from the
 * theme's colorPrimary and gets a 2 dp elevation.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.card.MaterialCardView;
import com.mobile.auth.R;

import app.buffer.CryptoConstants;
import androidx.core.content.ContextCompat;

public final class PayBtn extends MaterialCardView {
    public ColorStateList leftIconColorTint;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView contentText;
    public @DrawableRes
    int leftIconRes;
    public @DrawableRes
    int rightIconRes;
    public boolean rightIconVisible;
    public String text = "PAYBTN";
    public float cornerRadius = SizeUtils.dp2px(8);

    public PayBtn(@NonNull Context context) {
        this(context, null, 0);
    }

    public PayBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate the custom layout for this CardView
        LayoutInflater.from(context).inflate(2131558810, this);
        // All three child views must exist in the inflated layout. The null checks throw at
        // construction if one is missing, and the final fields are never reassigned.
        View findViewById = findViewById(2131362926);
        Intrinsics.checkNotNullExpressionValue(findViewById, "this.findViewById<ImageView>(R.id.payIcon)");
        leftIcon = (ImageView) findViewById;
        View findViewById2 = findViewById(2131363063);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "this.findViewById<ImageView>(R.id.rightIcon)");
        rightIcon = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "this.findViewById(R.id.content)");
        contentText = (TextView) findViewById3;

        // Retrieve custom attributes from layout
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CryptoConstants.CHIP_ATTRS);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026ttrs, R.styleable.PayBtn)");

        // Set corner radius attribute
        float cornerRadius = typedArray.getDimension(0, -1f);
        // The -1 default marks the attribute as absent. Only an explicit radius of zero or more
        // calls setCornerRadius; otherwise the card keeps the radius its style gave it, while
        // getCornerRadius still reports 8 dp.
        if (cornerRadius >= 0) {
            setCornerRadius(cornerRadius);
        }

        // Attribute indices used here: 0 radius, 1 left icon, 2 left icon tint, 3 right icon, 4
        // right icon visibility, 5 text. When the text is missing, the layout's own text stays on
        // screen while getText still returns "PAYBTN".
        String text = typedArray.getString(5);
        if (text != null) {
            setText(text);
        }

        int leftIconId = typedArray.getResourceId(1, 0);
        // A resource ID of 0 means the attribute was absent, so no image is set and the layout's
        // own drawable stays.
        if (leftIconId > 0) {
            setLeftIconRes(leftIconId);
        }

        int rightIcon = typedArray.getResourceId(3, 0);
        if (rightIcon > 0) {
            setRightIconRes(rightIcon);
        }

        // Always applied: the right icon is GONE unless the attribute is true. A missing tint
        // passes null, which clears any tint on the left icon.
        setRightIconVisible(typedArray.getBoolean(4, false));
        setLeftIconColorTint(typedArray.getColorStateList(2));

        // Recycle the TypedArray to release resources
        typedArray.recycle();

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
        final int color;
        // The theme attribute may resolve to a color resource reference or to a literal color.
        // With a resource ID the color is loaded through ContextCompat; otherwise the resolved
        // data holds the color value itself.
        if (typedValue.resourceId > 0) {
            // Reading the static field initializes the color helper class before use
            color = ContextCompat.getColor(context, typedValue.resourceId);
        } else {
            color = typedValue.data;
        }

        setCardBackgroundColor(color);
        setCardElevation(SizeUtils.dp2px(2));
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final void setCornerRadius(float value) {
        cornerRadius = value;
        setRadius(value);
    }

    @Nullable
    public final ColorStateList getLeftIconColorTint() {
        return leftIconColorTint;
    }

    public final void setLeftIconColorTint(@Nullable ColorStateList tint) {
        leftIconColorTint = tint;
        leftIcon.setImageTintList(tint);
    }

    @NonNull
    public final String getText() {
        return text;
    }

    public final void setText(@NonNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.text = value;
        contentText.setText(value);
    }

    @DrawableRes
    public final int getLeftIconRes() {
        return leftIconRes;
    }

    public final void setLeftIconRes(@DrawableRes int value) {
        leftIconRes = value;
        // A value of 0 or below is stored but leaves the current image in place, so setting it
        // does not clear the icon.
        if (value > 0) {
            leftIcon.setImageResource(value);
        }
    }

    @DrawableRes
    public final int getRightIconRes() {
        return rightIconRes;
    }

    public final void setRightIconRes(@DrawableRes int value) {
        rightIconRes = value;
        // Same rule as setLeftIconRes: a non-positive value changes only the field.
        if (value > 0) {
            rightIcon.setImageResource(value);
        }
    }

    public final boolean getRightIconVisible() {
        return rightIconVisible;
    }

    public final void setRightIconVisible(boolean value) {
        rightIconVisible = value;
        // Uses GONE rather than INVISIBLE, so a hidden right icon takes no space in the layout.
        int visibility = value ? android.view.View.VISIBLE : android.view.View.GONE;
        rightIcon.setVisibility(visibility);
    }
}
