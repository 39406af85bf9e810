/*
 * Draws a static radar disc sized from its width: two filled circles, the inner at half the outer
 * radius, and a quarter sector shaded by a sweep gradient around the centre. onSizeChanged derives
 * the centre, the radii and the gradient paint from the new size, and onDraw only reads them.
 * Drawing before the first size change therefore throws for the missing scanAreaPaint. onMeasure
 * passes the width spec for both dimensions.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SizeUtils;

public final class Radar extends View {

    public float centerX;

    public float centerY;

    public float outerRadius;

    public float innerRadius;

    public final String startColor;

    public final String endColor;

    /**
     * Inner radius as a fraction of the outer one.
     */
    public final double gradientRatio;

    public final Paint ringPaint;

    public final Paint outerDotPaint;

    public final Paint innerDotPaint;

    public Paint scanAreaPaint;

    public SweepGradient sweepGradient;

    public Radar(Context context) {
        // Mask 6 has bit 2 set, so the attribute set becomes null and defStyleAttr is 0.
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Radar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.startColor = "#80FFFFFF";
        this.endColor = "#00FFFFFF";
        this.gradientRatio = 0.5d;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#00000000"));
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        paint.setAntiAlias(true);
        ringPaint = paint;
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.parseColor("#F04C81"));
        paint2.setAntiAlias(true);
        outerDotPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(Color.parseColor("#F596B3"));
        paint3.setAntiAlias(true);
        innerDotPaint = paint3;
    }

    // mask bit 2 set means the attribute set falls back to null
    public Radar(Context context, AttributeSet attributeSet, int mask, int flags) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public Radar(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so attributeSet is passed on with defStyleAttr 0.
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured under the width's spec, so both sides get the same constraints.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        centerX = xNew / 2.0f;
        centerY = yNew / 2.0f;
        // Outer radius is half the width inside horizontal padding, while the centre ignores
        // padding. A width of 400 with 20 padding on each side gives 180, and an inner radius of
        // 90.
        outerRadius = (xNew - getPaddingStart() - getPaddingEnd()) / 2.0f;
        innerRadius = (float) (outerRadius * gradientRatio);
        // The gradient sweeps around the centre from endColor to startColor and is rebuilt at each
        // size change.
        sweepGradient = new SweepGradient(centerX, centerY, Color.parseColor(endColor), Color.parseColor(startColor));
        Paint paint = new Paint();
        SweepGradient sweepGradient2 = sweepGradient;
        if (sweepGradient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sweepGradient");
            throw null;
        }
        paint.setShader(sweepGradient2);
        paint.setAntiAlias(true);
        scanAreaPaint = paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = ringPaint;
        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, outerRadius, paint);
        }
        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
        }
        // Filled dots reuse the ring radii; the inner one is drawn after the outer so it stays
        // visible on top.
        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, outerRadius, outerDotPaint);
        }
        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, innerRadius, innerDotPaint);
        }
        if (canvas != null) {
            float width = getWidth();
            float height = getHeight();
            Paint paint1 = scanAreaPaint;
            if (paint1 != null) {
                // The sector spans 0 to 90 degrees, clockwise from the positive x axis, over the
                // full view bounds rather than the padded circle. useCenter makes it a wedge from
                // the centre.
                canvas.drawArc(0.0f, 0.0f, width, height, 0.0f, 90.0f, true, paint1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scanAreaPaint");
                throw null;
            }
        }

    }
}
