/*
 * A text span that reserves a fixed box for a remote image and fills it once the image arrives.
 * getSize reports the box and stretches the line's font metrics to fit it, whatever the load
 * state, so the layout does not move later. The first draw call runs requestImage, which asks the
 * ImageLoader for the picture through a Glide CustomTarget. When the picture is ready, the target
 * stores it in drawable and redraws the host views. Later draw calls paint drawable, shifted by
 * padding and placed by align.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarelia.spannablex.utils.DrawableSize;

import image.ImageLoader;

/**
 * An image span (one per match, made by DelayedAction) whose picture is loaded when the text is first drawn. Until the image arrives the
 * span keeps its place empty; then the host view (and placeholderView, if given) is redrawn.
 * width/height, when given, replace the size of drawableSize (pixels); padding is added on both
 * sides. align: 0 bottom, 1 baseline, 2 centred on the line.
 */
public final class GlideImageSpan extends ReplacementSpan {
    public final TextView view;
    public final Object url;
    public final TextView placeholderView;
    public final int width;
    public final int height;
    public final int align;
    public final int padding;
    public final ImageLoader loader;
    private Drawable drawable;
    private boolean requested;

    public GlideImageSpan(TextView view, Object url, TextView placeholderView, DrawableSize drawableSize, Integer width, Integer height, int align, Integer padding, ImageLoader loader) {
        this.view = view;
        this.url = url;
        this.placeholderView = placeholderView;
        int lineHeight = view.getLineHeight();
        // Width comes from the explicit width, then drawableSize, then the view's line height.
        // Height falls back to the resolved width, so with neither given and a line height of 48
        // the box is 48 by 48.
        this.width = width != null ? width : drawableSize != null ? drawableSize.getWidth() : lineHeight;
        this.height = height != null ? height : drawableSize != null ? drawableSize.getHeight() : this.width;
        this.align = align;
        this.padding = padding != null ? padding : 0;
        this.loader = loader != null ? loader : new ImageLoader(null);
    }

    private void requestImage() {
        if (requested) {
            return;
        }
        // Set before loading so that repeated draws start one request only. It is never reset, so
        // after onLoadCleared the space stays empty.
        requested = true;
        loader.load(view, url, width, height, new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Bounds start at 0,0 because draw positions the image by translating the canvas.
                resource.setBounds(0, 0, width, height);
                drawable = resource;
                if (resource instanceof Animatable) {
                    // Animated images need this callback so that each new frame redraws the host
                    // TextView.
                    resource.setCallback(new Drawable.Callback() {
                        @Override
                        public void invalidateDrawable(Drawable who) {
                            view.invalidate();
                        }

                        @Override
                        public void scheduleDrawable(Drawable who, Runnable what, long when) {
                            // when is an absolute uptime, so it is turned into a delay: a frame
                            // due at now+40 is posted 40 ms later.
                            view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
                        }

                        @Override
                        public void unscheduleDrawable(Drawable who, Runnable what) {
                            view.removeCallbacks(what);
                        }
                    });
                    ((Animatable) resource).start();
                }
                view.invalidate();
                if (placeholderView != null) {
                    placeholderView.invalidate();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                drawable = null;
            }
        });
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            if (align == 2) {
                // centred: the line grows evenly above and below when the image is taller
                int fontHeight = font.descent - font.ascent;
                // Example: ascent -30, descent 10, height 60 give fontHeight 40 and extra 20, so
                // ascent becomes -40 and descent 20. An odd extra puts the larger half below.
                int extra = Math.max(0, height - fontHeight);
                fm.ascent = font.ascent - extra / 2;
                fm.descent = font.descent + (extra - extra / 2);
            } else if (align == 1) {
                fm.ascent = Math.min(font.ascent, -height);
                fm.descent = font.descent;
            } else {
                // In bottom mode the image ends at the descent, so the line needs height above it.
                fm.ascent = Math.min(font.ascent, font.descent - height);
                fm.descent = font.descent;
            }
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return width + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        requestImage();
        // A local copy, because onLoadCleared may set the field to null.
        Drawable image = drawable;
        if (image == null) {
            return;
        }
        int transY;
        if (align == 2) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // Example: y 100, ascent -30, descent 10 put the text's centre at 90; a height of 60
            // gives transY 60.
            transY = y + (font.ascent + font.descent) / 2 - height / 2;
        } else if (align == 1) {
            transY = y - height;
        } else {
            transY = bottom - height;
        }
        // Save and restore keep the translate from shifting the text drawn after this span.
        canvas.save();
        canvas.translate(x + padding, transY);
        image.draw(canvas);
        canvas.restore();
    }
}
