/*
 * A FrameLayout whose measured height is always derived from its measured width and a float aspect
 * ratio. Every constructor chains to the three-argument one, which reads the ratio from the
 * AspectLayout styled attributes and stores it in the aspectRatioDelegate via setAspectRatio.
 * onMeasure then reads it back through getAspectRatio, passing the single property reference in
 * properties, and replaces the parent's height spec with an exact one.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.Intrinsics;

import resources.Styleable;

public final class AspectLayout extends FrameLayout {
    public static final KProperty<Object>[] properties = new KProperty[]{
            new MutablePropertyReference1Impl(AspectLayout.class, "aspectRatio", "getAspectRatio()F", 0)
    };

    private float getAspectRatio() {
        // The constructor stores the ratio before any measure pass can reach this getter.
        return ((Number) aspectRatioDelegate.a(this, properties[0])).floatValue();
    }

    public final NotNullVar aspectRatioDelegate = new NotNullVar<>();

    // Height follows the width divided by the aspect ratio.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded: width size 300 with ratio 1.5 gives an EXACTLY
        // height of 200, and the int cast truncates, so ratio 0.7 gives 428 rather than 428.57.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / getAspectRatio()),
                        MeasureSpec.EXACTLY));
    }

    private final void setAspectRatio(float aspectRatio) {
        Float boxed = aspectRatio;
        KProperty<Object> property = properties[0];
        NotNullVar delegate = aspectRatioDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(boxed, "value");
        delegate.a = boxed;
    }

    public AspectLayout(Context context) {
        this(context, null, 0);
    }

    // Bit 2 of the mask drops the attribute set; the style attribute is always 0.
    public AspectLayout(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        // The last argument is not read.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public AspectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.AspectLayout);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026R.styleable.AspectLayout)");
        // Attribute index 0 holds the ratio; when it is absent the default 1.0 makes the layout
        // square.
        setAspectRatio(array.getFloat(0, 1.0f));
        // The TypedArray is recycled only after the ratio has been copied out.
        array.recycle();
    }
}
