package spans;

import android.widget.TextView;

import com.brarelia.spannablex.utils.DrawableSize;

import image.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one GlideImageSpan per match; the image itself is loaded only when the span is first
 * drawn. A fresh span each time, because setting one instance again moves it instead of adding a
 * range.
 */
public final class DelayedAction extends Lambda implements Function1 {
    public final TextView view;
    public final Object url;
    public final TextView placeholderView;
    public final DrawableSize size;
    public final Integer width;
    public final Integer height;
    public final int align;
    public final Integer padding;
    public final ImageLoader loader;

    public DelayedAction(TextView view, Object url, TextView placeholderView, DrawableSize size, Integer width, Integer height, int align, Integer padding, ImageLoader loader) {
        super(1);
        this.view = view;
        this.url = url;
        this.placeholderView = placeholderView;
        this.size = size;
        this.width = width;
        this.height = height;
        this.align = align;
        this.padding = padding;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new GlideImageSpan(view, url, placeholderView, size, width, height, align, padding, loader);
    }
}
