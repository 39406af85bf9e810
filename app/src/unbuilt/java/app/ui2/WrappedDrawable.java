/*
 * Wraps another Drawable and forwards nearly every Drawable call to it, so the wrapper draws,
 * sizes and reports state exactly like the inner drawable. The constructor registers the wrapper
 * as the inner drawable's callback. Invalidate and schedule requests from the inner drawable are
 * then raised as the wrapper's own, reaching whatever view hosts the wrapper. Mirroring, hotspot
 * and tint calls go through helpers in e0.a_2 rather than straight to the inner drawable.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable wrapped;

    public WrappedDrawable(Drawable drawable) {
        Drawable drawable2 = this.wrapped;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        // A null drawable is stored as is, but the forwarding methods below call through wrapped,
        // so they need it set.
        this.wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    public final boolean isAutoMirrored() {
        return e0.a_2.a_3.d(this.wrapped);
    }

    @Override
    public final void setAutoMirrored(boolean z) {
        e0.a_2.a_3.e(this.wrapped, z);
    }

    @Override
    public void setHotspot(float f, float f2) {
        e0.a_2.b_2.e(this.wrapped, f, f2);
    }

    @Override
    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        e0.a_2.b_2.f(this.wrapped, i, i2, i3, i4);
    }

    @Override
    public final void setTint(int i) {
        e0.a_2.b_2.g(this.wrapped, i);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        e0.a_2.b_2.h(this.wrapped, colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        e0.a_2.b_2.i(this.wrapped, mode);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing of its own; the inner drawable uses the bounds that onBoundsChange copied
        // to it.
        this.wrapped.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // The argument is ignored; any invalidation from the inner drawable becomes a redraw of
        // the wrapper in its host.
        invalidateSelf();
    }

    @Override
    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Copies every bounds change to the inner drawable so it draws in the same rectangle as
        // the wrapper.
        this.wrapped.setBounds(rect);
    }

    @Override
    public final boolean onLevelChange(int i) {
        // Returns whether the inner drawable's level changed, which tells the caller whether a
        // redraw is needed.
        return this.wrapped.setLevel(i);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Forwards to the wrapper's own callback, so the inner drawable's animation frames run
        // through the host.
        scheduleSelf(runnable, j);
    }

    @Override
    public final void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    @Override
    public final void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean z) {
        this.wrapped.setDither(z);
    }

    @Override
    public final void setFilterBitmap(boolean z) {
        this.wrapped.setFilterBitmap(z);
    }

    @Override
    public boolean setState(int[] iArr) {
        // State is kept only in the inner drawable, and getState reads it back from there.
        return this.wrapped.setState(iArr);
    }

    @Override
    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.wrapped.setVisible(z, z2);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
