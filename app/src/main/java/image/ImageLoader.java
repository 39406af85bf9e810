package image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Loads an image of a rich-text piece through Glide with the request options the piece was built
 * with (its crop or rounded corners), at the size it is drawn in.
 */
public final class ImageLoader {
    public final RequestOptions options;

    public ImageLoader(RequestOptions options) {
        this.options = options;
    }

    /** Starts loading url for view at width x height pixels; target receives the drawable. */
    public void load(View view, Object url, int width, int height, CustomTarget<Drawable> target) {
        // A copy per load, so the size set here stays out of the options the piece was built with.
        RequestOptions request = options != null ? options.clone() : new RequestOptions();
        Glide.with(view).load(url).apply(request.override(width, height)).into(target);
    }
}
