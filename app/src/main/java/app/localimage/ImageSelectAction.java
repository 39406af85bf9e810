/*
 * Click action for one gallery cell: it reads the image's content URI and hands it to the
 * fragment's publishResult.
 */
package app.localimage;

import android.net.Uri;

import cn.jalvatra.android.widget.imgs.LocalImage;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ImageSelectAction extends Lambda implements Function0 {
    public final GallerySelectorFragment fragment;
    public final LocalImage image;

    @Override
    public final Object invoke() {
        Object value = image.contentUri.getValue();
        // This throws if contentUri yields null, so this path never passes null to publishResult;
        // only ClearSelectionJob does that.
        Intrinsics.checkNotNullExpressionValue(value, "<get-uri>(...)");
        fragment.publishResult((Uri) value);
        return Unit.INSTANCE;
    }

    public ImageSelectAction(final GallerySelectorFragment fragment, final LocalImage image) {
        super(0);
        this.fragment = fragment;
        this.image = image;
    }
}
