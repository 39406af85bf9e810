/*
 * Caps a ScrollView's height at a dimension read from its layout attributes, and leaves
 * measurement unchanged when no cap is set.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.buffer.CryptoConstants;

public final class MaxHeightScrollView extends ScrollView {

    public final float maxHeight;

    public MaxHeightScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, CryptoConstants.FAB_ATTRS);
        // Reads index 0 of the styled array. Its default of 0 turns the cap off in onMeasure.
        maxHeight = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with a 300 px cap: a 500 px spec is replaced by exactly 300 px, and a 200 px
        // spec passes through. Any spec at or below the cap passes unchanged, whatever its mode.
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (int) maxHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
