/*
 * A circular progress view that fills a disc and draws a progress arc over it. The arc's stroke
 * uses a sweep gradient running from transparent to progressColor. The constructor reads colors,
 * stroke width and a circle flag from the CircleProgressView attributes. In circle mode setCircle
 * fixes progress at 100 and builds an endless rotation, which onVisibilityChanged starts when the
 * view becomes visible. onSizeChanged recomputes the geometry and the shader that onDraw relies
 * on.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import kotlin.jvm.internal.Intrinsics;

import resources.Styleable;

public final class Circular extends View {
    public float circleRadius;
    public int progress;
    public final String logTag;
    public final long animationDuration;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public int progressColor;
    public RectF indicatorRect;
    public float centerX;
    public float centerY;
    public final boolean isCircle;
    public float strokeWidth;
    public RotateAnimation circleAnim;

    // Circle mode draws the full ring and prepares an endless rotation.
    private final void setCircle(boolean isCircle) {
        if (isCircle) {
            setProgress(100);
            RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(animationDuration);
            // Repeat mode 1 (restart), repeat count -1 (infinite) and a linear interpolator make
            // the ring turn steadily, one turn per animationDuration. The animation is only built
            // here; onVisibilityChanged starts it.
            animation.setRepeatMode(1);
            animation.setRepeatCount(-1);
            circleAnim = animation;
        } else {
            // Leaving circle mode empties the ring and stops any rotation that is already running.
            setProgress(0);
            clearAnimation();
            if (circleAnim != null) {
                RotateAnimation animation = circleAnim;
                String propertyName;
                if (animation == null) {
                    propertyName = "circleAnim";
                    for (;;) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    }
                }
                animation.cancel();
                animation = circleAnim;
                if (animation == null) {
                    propertyName = "circleAnim";
                    for (;;) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    }
                }
                animation.reset();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas != null){
            canvas.drawCircle(centerX, centerY, this.circleRadius, this.fillPaint);
        }
        // Progress is a percentage of a full turn, so 20 sweeps 72 degrees and 100 sweeps 360.
        float endAngle = (this.progress / 100f) * 360;
        String message = "progress -> " + this.progress + " end -> " + endAngle;
        Log.d(logTag, message);
        if(canvas != null){
            // The arc starts at angle 0, where the sweep gradient also begins, so the arc's color
            // ramps up from transparent along its length.
            canvas.drawArc(indicatorRect, 0f, endAngle, false, strokePaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The radius fits the shorter side. For a 200x100 view the radius is 50 and the center is
        // (100, 50).
        this.circleRadius = Math.min(w, h) / 2f;
        this.centerX = w / 2f;
        this.centerY = h / 2f;
        // The arc's bounds are inset by half the stroke so that the stroke stays inside the disc.
        // With stroke 15 the inset radius is 42.5, giving the rectangle (57.5, 7.5, 142.5, 92.5).
        this.indicatorRect = new RectF((float)(centerX - (circleRadius - strokeWidth / 2)), (float)(centerY - (circleRadius - strokeWidth / 2)),
                (float)(centerX + (circleRadius - strokeWidth / 2)), (float)(centerY + (circleRadius - strokeWidth / 2)));
        String message = "w->" + w + " h->"  + h + " indicator -> "+ this.indicatorRect;
        Log.d(logTag, message);
        // The shader is rebuilt here because it depends on the center, which is only known once
        // the view has a size.
        this.strokePaint.setShader(new SweepGradient(this.centerX, this.centerY, Color.TRANSPARENT,
                this.progressColor));
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // The rotation runs only in circle mode, and only once the view is visible; any other
        // visibility change clears the animation.
        if (isCircle && circleAnim != null && visibility == View.VISIBLE) {
            RotateAnimation animation = circleAnim;
            String propertyName;
            if (animation == null) {
                propertyName = "circleAnim";
                for (;;) {
                    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                }
            }
            startAnimation(animation);
        } else {
            clearAnimation();
        }
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final int getProgress() {
        return this.progress;
    }

    public Circular(Context context) {
        this(context, null);
    }

    public Circular(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Circular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.logTag = "CIRCLE_PROGRESS";
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        int fillColor = Color.parseColor("#979797");
        this.progressColor = Color.RED;
        this.strokeWidth = 15f;
        // This starting value does not last: setCircle below overwrites it with 100 or 0.
        this.progress = 20;
        this.animationDuration = 1000L;
        this.indicatorRect = new RectF();

        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.CircleProgressView);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026eable.CircleProgressView)");
        // The stroke width (attribute index 3) must be read before it is applied to strokePaint,
        // and before onSizeChanged uses it for the arc's inset.
        this.strokeWidth = array.getDimension(3, 15f);
        this.fillPaint.setColor(array.getColor(0, fillColor));
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.getColor();
        this.strokePaint.setColor(array.getColor(2, Color.RED));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setAntiAlias(true);
        // progressColor follows the stroke color attribute (index 2), which defaults to red, and
        // serves as the gradient's end color.
        this.progressColor = this.strokePaint.getColor();
        this.isCircle = array.getBoolean(1, false);
        // This call must come after animationDuration is assigned, because setCircle copies the
        // duration into the rotation.
        setCircle(isCircle);
        array.recycle();
    }
}
