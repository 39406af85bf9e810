// Stand-in for chrisbanes' PhotoView (com.github.chrisbanes:PhotoView 2.x, JitPack only, not served
// here). An ImageView that fits its picture in the view and, when zoomable, scales it with a pinch
// between the minimum and maximum scale; getDisplayRect() tells where the picture is drawn.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Only a pinch zooms, between the minimum and maximum scale. Unlike the library, there is no
 * double-tap zoom, drag or fling, and the picture is never kept within the view's bounds, so a
 * zoomed picture stays fixed around the last pinch focus.
 */
public class PhotoView extends ImageView {
    private float minimumScale = 1.0f;
    private float maximumScale = 3.0f;
    private boolean zoomable = true;
    private float scale = 1.0f;
    private float focusX, focusY;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(minimumScale, Math.min(maximumScale, scale * detector.getScaleFactor()));
                if (next != scale) {
                    scale = next;
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public float getMinimumScale() { return minimumScale; }

    /**
     * No check on the order of the zoom levels here. The library throws IllegalArgumentException
     * when the minimum is not below the medium scale.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        setScale(scale);
    }

    public float getMaximumScale() { return maximumScale; }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        setScale(scale);
    }

    public boolean isZoomable() { return zoomable; }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScale(1.0f);
        }
    }

    private void setScale(float scale) {
        this.scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        focusX = getWidth() / 2f;
        focusY = getHeight() / 2f;
        applyMatrix();
    }

    /** Where the picture is drawn, in view coordinates; null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return new RectF(displayRect);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable && getDrawable() != null) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postScale(scale, scale, focusX, focusY);
        setImageMatrix(drawMatrix);
    }
}
