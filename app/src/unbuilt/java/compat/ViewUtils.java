/*
 * Static entry point that picks one helper at class load according to the SDK level and forwards
 * view calls to it. It also exposes two Property objects that read and write a view's transition
 * alpha and its clip bounds.
 */
package compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import viewcompat.ViewTagStore;

public final class ViewUtils {
    public static final Property<View, Float> TRANSLATION_ALPHA;
    public static final Property<View, Rect> CLIP_BOUNDS;
    /**
     * Set once in the static block; every forwarding method and the alpha property use this
     * instance.
     */
    public static BaseViewHelper impl;

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setLeft(View view, int value) {
        impl.setLeft(view, value);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    static {
        // SDK 29 and above gets a Toaster and older levels get a BaseViewHelper. The choice is
        // fixed for the life of the class.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new Toaster();
        } else {
            impl = new BaseViewHelper();
        }
        // The getter reads through impl, and the setter routes through the static
        // setTransitionAlpha, so both go through the same helper.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return impl.getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                // The Float is unboxed for the call, so a null value throws NullPointerException.
                setTransitionAlpha(view, alpha);
            }
        };
        // Clip bounds bypass impl entirely and go through ViewTagStore.ClipBoundsImpl on every SDK
        // level.
        CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewTagStore.ClipBoundsImpl.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect object) {
                ViewTagStore.ClipBoundsImpl.setClipBounds(view, object);
            }
        };
    }
}
