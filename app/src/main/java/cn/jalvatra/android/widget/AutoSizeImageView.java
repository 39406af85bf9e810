/*
 * An image view that measures itself from its drawable's intrinsic proportions. It takes one side
 * from the parent's spec and computes the other; the fixedBorder string chosen at construction
 * decides which side is fixed. With no drawable it measures normally, and setImageResource
 * requests a new layout so a new drawable's proportions are applied.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSizeImageView extends AppCompatImageView {
    public final String fixedBorder;

    // Keeps the drawable's proportions along the fixed border.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        // The ratio is height over width. For a 400x200 drawable the ratio is 0.5: fixed_width
        // with spec size 300 yields 300x150, and fixed_height with spec size 100 yields 200x100.
        float ratio = ((float) intrinsicHeight) / intrinsicWidth;
        String border = fixedBorder;
        if (Intrinsics.areEqual(border, "fixed_height")) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            float sizeAsFloat = size;
            setMeasuredDimension((int) (sizeAsFloat / ratio), size);
        }
        if (Intrinsics.areEqual(border, "fixed_width")) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            float sizeAsFloat = size;
            setMeasuredDimension(size, (int) (ratio * sizeAsFloat));
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // This makes onMeasure run again with the new drawable's intrinsic size.
        requestLayout();
    }

    public AutoSizeImageView(Context context) {
        // Mask 14 combines bits 2, 4 and 8: no attribute set, style 0, and "fixed_width".
        this(context, null, 0, 14);
    }

    // Mask bits: 2 drops the attribute set, 4 resets the style attribute, 8 supplies "fixed_width".
    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        String border = (mask & 8) != 0 ? "fixed_width" : null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(border, "fixedBorder");
        fixedBorder = border;
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        // Mask 12 keeps the attribute set but resets the style and selects "fixed_width"; the mask
        // 8 in the next constructor keeps both. All three short constructors therefore fix the
        // width.
        this(context, attrs, 0, 12);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 8);
    }

    public final String getFixedBorder() {
        return fixedBorder;
    }
}
