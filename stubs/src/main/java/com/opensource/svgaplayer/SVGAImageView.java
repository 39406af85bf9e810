// Stand-in for SVGAPlayer's SVGAImageView (JitPack only, not served here). A real ImageView that
// plays an SVGAVideoEntity's frames in time (fps, frames, loops) and reports them to the
// SVGACallback; each frame is drawn as a plain shape of the movie's view box, filled up to the
// current frame. The app calls some members by their shrunk names, which this class carries:
// field b (is animating), e() (start), d() (stop), f(double) (step to a percentage).
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** Whether an animation is running (the shrunk name of isAnimating). */
    public boolean b;

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int currentFrame;
    private boolean cleared = true;
    private ValueAnimator animator;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.argb(160, 255, 255, 255));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(96, 255, 255, 255));
    }

    public boolean isAnimating() {
        return b;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        // Only stores the movie and repaints, whereas the real setVideoItem wraps the movie in an
        // SVGADrawable and sets it as the image drawable.
        this.videoItem = videoItem;
        this.currentFrame = 0;
        this.cleared = videoItem == null;
        invalidate();
    }

    /** Starts playing from the first frame (shrunk name e()). */
    public void e() {
        startAnimation();
    }

    /** Stops playing (shrunk name d()). */
    public void d() {
        stopAnimation();
    }

    /** Steps to a percentage of the movie without playing (shrunk name f(double)). */
    public void f(double percentage) {
        stepToPercentage(percentage, false);
    }

    public void startAnimation() {
        final SVGAVideoEntity item = videoItem;
        if (item == null) {
            return;
        }
        stopAnimation(false);
        final int frames = Math.max(item.getFrames(), 1);
        int fps = Math.max(item.getFPS(), 1);
        cleared = false;
        currentFrame = 0;
        ValueAnimator anim = ValueAnimator.ofInt(0, frames - 1);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(frames * 1000L / fps);
        anim.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        anim.addUpdateListener(a -> {
            currentFrame = (Integer) a.getAnimatedValue();
            if (callback != null) {
                callback.onStep();
            }
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                b = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                b = false;
                if (canceled) {
                    return;
                }
                animator = null;
                if (clearsAfterStop) {
                    cleared = true;
                    invalidate();
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = anim;
        b = true;
        anim.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator anim = animator;
        animator = null;
        if (anim != null) {
            anim.cancel();
        }
        b = false;
        if (clear) {
            cleared = true;
            invalidate();
        }
    }

    public void stepToPercentage(double percentage) {
        stepToPercentage(percentage, false);
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGAVideoEntity item = videoItem;
        if (item == null) {
            return;
        }
        int frames = Math.max(item.getFrames(), 1);
        int frame = (int) (frames * Math.max(0.0, Math.min(1.0, percentage)));
        if (frame >= frames && frame > 0) {
            frame = frames - 1;
        }
        stopAnimation(false);
        currentFrame = frame;
        cleared = false;
        invalidate();
        if (andPlay) {
            startAnimation();
            if (animator != null) {
                animator.setCurrentPlayTime(frame * 1000L / Math.max(item.getFPS(), 1));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the outline of the movie's view box and a fill that rises from the bottom as
        // the frame advances; the real SVGAImageView draws the movie's own sprites and images
        // through its drawable.
        super.onDraw(canvas);
        SVGAVideoEntity item = videoItem;
        if (item == null || cleared) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        double vw = item.getVideoWidth() > 0 ? item.getVideoWidth() : w;
        double vh = item.getVideoHeight() > 0 ? item.getVideoHeight() : h;
        float scale = (float) Math.min(w / vw, h / vh);
        float bw = (float) (vw * scale);
        float bh = (float) (vh * scale);
        float left = getPaddingLeft() + (w - bw) / 2f;
        float top = getPaddingTop() + (h - bh) / 2f;
        box.set(left, top, left + bw, top + bh);
        canvas.drawRect(box, framePaint);
        int frames = Math.max(item.getFrames(), 1);
        float progress = frames <= 1 ? 1f : currentFrame / (float) (frames - 1);
        box.top = box.bottom - bh * progress;
        canvas.drawRect(box, fillPaint);
    }
}
