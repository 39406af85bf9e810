/*
 * A function that puts image spans on text. It stores the target view, the image url, a second
 * TextView, the size options, alignment, padding, loader and placeholder. On invoke it passes all
 * of them to a new DelayedAction, which replaceWith uses as its span factory, matching the
 * placeholder or the builder's fallback.
 */
package spans;

import android.widget.TextView;

import com.brarelia.spannablex.utils.DrawableSize;

import image.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageReplacer extends Lambda implements Function1 {
    public final TextView view;
    public final Object url;
    public final TextView placeholderView;
    public final DrawableSize size;
    public final Integer width;
    public final Integer height;
    public final int align;
    public final Integer padding;
    public final ImageLoader loader;
    public final Object placeholder;
    public final SpannableBuilder builder;

    /**
     * The url parameter is a String, though it is stored as Object, and textView is kept as
     * placeholderView.
     */
    public ImageReplacer(TextView view, String url, TextView textView, DrawableSize drawableSize, Integer width, Integer height, int align, Integer padding, ImageLoader imageLoader, Object placeholder, SpannableBuilder builder) {
        super(1);
        this.view = view;
        this.url = url;
        this.placeholderView = textView;
        this.size = drawableSize;
        this.width = width;
        this.height = height;
        this.align = align;
        this.padding = padding;
        this.loader = imageLoader;
        this.placeholder = placeholder;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        TextView textView = this.placeholderView;
        DrawableSize drawableSize = this.size;
        Integer width = this.width;
        Integer height = this.height;
        Integer padding = this.padding;
        ImageLoader imageLoader = this.loader;
        // The placeholder field is the match target handed to replaceWith, not an image; when it
        // is null, the builder's fallback is used.
        Object replacement = this.placeholder;
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        TextView view = this.view;
        // Kotlin's check throws when view or url is null, so both are required; the Integer
        // options may stay null.
        Intrinsics.checkNotNullParameter(view, "view");
        Object url = this.url;
        Intrinsics.checkNotNullParameter(url, "url");
        int align = this.align;
        return SpannableReplaceKt.replaceWith(withReplacement, replacement, new DelayedAction(view, url, textView, drawableSize, width, height, align, padding, imageLoader));
    }
}
