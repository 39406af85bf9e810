/*
 * Draws a spinner of twelve rounded bars around the centre of the bounds, fading from faint to
 * opaque. Its rotation steps forward as a looping animator drives it. start and stop attach and
 * detach this drawable as the animator's update listener.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private int angle = 0;
    private final Path path = new Path();
    /**
     * Runs from 30 to 3600 over 10 seconds with linear timing, restarting forever, so the
     * quantized angle advances one 30-degree step about every 84 ms.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    {
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Bar radius scales with width but is at least 1: width 220 gives r 10.
        float r = Math.max(1, width / 22f);

        // The path is rebuilt only when the size of the bounds changes.
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();

            // For r 10 and width 220 the bar spans x 170 to 210: a rectangle of height 2r, capped
            // by circles at both ends, vertically centred at the right edge.
            float x = width - 5 * r;
            float left = x;
            float top = (float) height / 2 - r;
            float right = width - r;
            float bottom = (float) height / 2 + r;
            path.addCircle(right, (float) height / 2, r, Path.Direction.CW);
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            path.addCircle(left, (float) height / 2, r, Path.Direction.CW);

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, (float) width / 2, (float) height / 2);

        for (int i = 0; i < 12; i++) {
            // Alpha runs from 68 for the first bar to 255 for the twelfth, and each bar is rotated
            // another 30 degrees.
            paint.setAlpha((i + 4) * 17);
            canvas.rotate(30f, (float) width / 2, (float) height / 2);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value down to a multiple of 30, so 95 becomes 90 and the
        // spinner jumps bar by bar instead of turning smoothly.
        int theta = (int) animation.getAnimatedValue() / 30;
        angle = theta * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // The update listener is removed here, which is why start adds it again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
