/*
 * Draws a line icon that morphs as progress goes from 0 to 1. At 0 it shows three equal horizontal
 * bars; at 1 the outer two turn 45 degrees toward one end of the middle bar. The constructor reads
 * colour, stroke width, gap, bar lengths and size from the theme. Each draw rebuilds one path
 * centred at the origin, then moves and rotates the canvas to place it. Setters invalidate only
 * when a value really changes, so redraws are not requested needlessly.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mobile.auth.R;

public final class DrawerArrowDrawable extends Drawable {
    public static final float ARROW_ANGLE = (float) Math.toRadians(45.0);
    public final float arrowSize;
    public final float barLength;
    public final int direction;
    public float gap;
    public final float minBarLength;
    public final int size;
    public float shaftOffset;
    public boolean spin;
    public final Paint paint = new Paint();
    public float progress = 0.0f;
    public final Path path = new Path();

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Whether the arrow points the other way, based on the direction and the layout direction.
        int flipped = 1;
        int direction = this.direction;
        // A direction of 0 never flips and 1 always flips. A direction of 3 flips when
        // e0.a_2.c_2.a(this) returns 0; any other value, including the 2 the constructor sets,
        // flips when it returns 1.
        if (direction == 0 || direction != 1 && (direction != 3 ? e0.a_2.c_2.a(this) != 1 : e0.a_2.c_2.a(this) != 0)) {
            flipped = 0;
        }
        float arrowSize = this.arrowSize;
        // This is the diagonal of a square with side arrowSize; for example, arrowSize 6 gives
        // about 8.49.
        float arrowHeadLength = (float) Math.sqrt(arrowSize * arrowSize * 2.0f);
        float progress = this.progress;
        float minBarLength = this.minBarLength;
        // The outer lines grow from minBarLength at progress 0 to the diagonal length at progress
        // 1, while the middle bar grows from minBarLength to barLength.
        float arrowLength = PermissionMapper.lerp(arrowHeadLength, minBarLength, progress, minBarLength);
        float shaftLength = PermissionMapper.lerp(this.barLength, minBarLength, progress, minBarLength);
        float shaftOffset = this.shaftOffset;
        // The amount trimmed from each end of the middle bar, rounded to whole pixels; it is 0 at
        // progress 0 and reaches shaftOffset at progress 1.
        float fRound = Math.round((shaftOffset - 0.0f) * progress + 0.0f);
        float currentProgress = this.progress;
        float arrowAngle = PermissionMapper.lerp(ARROW_ANGLE, 0.0f, currentProgress, 0.0f);
        float startRotation;
        if (flipped != 0) {
            startRotation = 0.0f;
        } else {
            startRotation = -180.0f;
        }
        // The rotation sweeps 180 degrees: from 0 to 180 when flipped, from -180 to 0 otherwise.
        float rotation = PermissionMapper.lerp(flipped != 0 ? 180.0f : 0.0f, startRotation, currentProgress, startRotation);
        double d = arrowLength;
        double d2 = arrowAngle;
        // The outer line's angle and length are split into x and y steps, rounded to whole pixels.
        float arrowX = Math.round(Math.cos(d2) * d);
        float arrowY = Math.round(Math.sin(d2) * d);
        Path path = this.path;
        // rewind clears the path from the last frame but keeps its storage, since the path is
        // rebuilt on every draw.
        path.rewind();
        Paint paint = this.paint;
        float strokeWidth = paint.getStrokeWidth() + this.gap;
        // The outer lines start at a vertical distance of stroke width plus gap from the middle
        // bar. At progress 1 that distance moves to -shaftOffset, the mirrored sign placing each
        // start on the other side of the axis.
        float fLerp2 = PermissionMapper.lerp(-this.shaftOffset, strokeWidth, this.progress, strokeWidth);
        float f4 = -shaftLength / 2.0f;
        // The middle bar is centred on x = 0 and shortened by the trim at both ends.
        path.moveTo(f4 + fRound, 0.0f);
        path.rLineTo(shaftLength - (fRound * 2.0f), 0.0f);
        // The two outer lines are mirror images across y = 0, starting at the left end of the
        // untrimmed bar.
        path.moveTo(f4, fLerp2);
        path.rLineTo(arrowX, arrowY);
        path.moveTo(f4, -fLerp2);
        path.rLineTo(arrowX, -arrowY);
        path.close();
        // save and restore keep this translate and rotate from affecting whatever the canvas draws
        // next.
        canvas.save();
        float lineWidth = paint.getStrokeWidth();
        float remainingHeight = bounds.height() - 3.0f * lineWidth;
        float gap = this.gap;
        // The icon is centred vertically in whole pixels. For example, height 24, stroke 2 and gap
        // 3 give a remaining height of 18; (18 - 6) / 4 * 2 = 6, so centerY = 3 + 3 + 6 = 12.
        float centerY = lineWidth * 1.5f + gap + (int) (remainingHeight - 2.0f * gap) / 4 * 2;
        canvas.translate(bounds.centerX(), centerY);
        // With spin the icon turns with progress, in the opposite direction when flipped; without
        // it, only a flipped icon is turned, by a fixed 180 degrees.
        if (this.spin) {
            canvas.rotate(rotation * (flipped != 0 ? -1 : 1));
        } else if (flipped != 0) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the stroke leaves parts of the bounds
        // transparent.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        Paint paint = this.paint;
        if (i != paint.getAlpha()) {
            paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public DrawerArrowDrawable(Context context) {
        this.direction = 2;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        // Each getter below takes an index into the requested attribute array plus a fallback
        // value for when the attribute is unset; recycle at the end returns the array.
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, d.b_2.o, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = typedArrayObtainStyledAttributes.getColor(3, 0);
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
        float dimension = typedArrayObtainStyledAttributes.getDimension(7, 0.0f);
        if (paint.getStrokeWidth() != dimension) {
            paint.setStrokeWidth(dimension);
            // This is cos 45 degrees times half the stroke; for example, a stroke of 2 gives about
            // 0.71.
            this.shaftOffset = (float) (Math.cos(ARROW_ANGLE) * (dimension / 2.0f));
            invalidateSelf();
        }
        boolean z = typedArrayObtainStyledAttributes.getBoolean(6, true);
        if (this.spin != z) {
            this.spin = z;
            invalidateSelf();
        }
        float dimension2 = typedArrayObtainStyledAttributes.getDimension(5, 0.0f);
        if (Math.round(dimension2) != this.gap) {
            this.gap = Math.round(dimension2);
            invalidateSelf();
        }
        // One value serves as both intrinsic width and height, so the icon reports a square size.
        this.size = typedArrayObtainStyledAttributes.getDimensionPixelSize(4, 0);
        // Bar lengths and arrow size are rounded to whole pixels; barLength alone keeps its
        // fraction.
        this.minBarLength = Math.round(typedArrayObtainStyledAttributes.getDimension(2, 0.0f));
        this.arrowSize = Math.round(typedArrayObtainStyledAttributes.getDimension(0, 0.0f));
        this.barLength = typedArrayObtainStyledAttributes.getDimension(1, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
    }
}
