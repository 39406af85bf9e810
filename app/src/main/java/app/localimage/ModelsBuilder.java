/*
 * Epoxy withModels body for the gallery grid. For each image, in list order, it builds one
 * GalleryItemView keyed by the image id, showing the image's content URI and carrying an
 * ImageSelectAction that publishes that URI.
 */
package app.localimage;

import android.net.Uri;

import cn.jalvatra.android.widget.imgs.LocalImage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import com.airbnb.epoxy.ModelCollector;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ModelsBuilder extends Lambda implements Function1 {
    public final List<LocalImage> images;
    public final GallerySelectorFragment fragment;

    @Override
    public final Object invoke(Object o) {
        ModelCollector withModels = (EpoxyController) o;
        Intrinsics.checkNotNullParameter(withModels, "$this$withModels");
        // An empty list adds no models, and the fragment then shows its empty view instead.
        Iterator<LocalImage> iterator = images.iterator();

        while (iterator.hasNext()) {
            LocalImage image = iterator.next();
            GalleryItemView model = new GalleryItemView();
            // withStableId returns the same instance, so model and stableModel are one object, and
            // adding model adds the configured cell.
            GalleryItemView stableModel = model.withStableId(image.id);
            Object uri = image.contentUri.getValue();
            // This throws if an image's content URI is null, which stops the rebuild at that
            // image.
            Intrinsics.checkNotNullExpressionValue(uri, "<get-uri>(...)");
            stableModel.setUri((Uri) uri).setSelectAction(new ImageSelectAction(fragment, image));
            withModels.add(model);
        }

        return Unit.INSTANCE;
    }

    public ModelsBuilder(final GallerySelectorFragment fragment, final List images) {
        super(1);
        this.images = images;
        this.fragment = fragment;
    }
}
