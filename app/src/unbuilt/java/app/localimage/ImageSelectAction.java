package app.localimage;

import android.net.Uri;

import cn.jalvatra.android.widget.imgs.LocalImage;

/**
 * Click action for one thumbnail. It publishes that image's content uri as the selector's result.
 */
public final class ImageSelectAction extends bd.l_2 implements ad.a_2 {
    public final GallerySelectorFragment fragment;
    public final LocalImage image;

    @Override
    public final Object C() {
        Object value = image.contentUri.getValue();
        // This check throws if the image has no uri, before anything is published.
        bd.k_2.e(value, "<get-uri>(...)");
        fragment.publishResult((Uri) value);
        return pc.m_2.a;
    }

    public ImageSelectAction(final GallerySelectorFragment fragment, final LocalImage image) {
        super(0);
        this.fragment = fragment;
        this.image = image;
    }
}
