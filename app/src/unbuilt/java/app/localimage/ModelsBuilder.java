package app.localimage;

import android.net.Uri;

import cn.jalvatra.android.widget.imgs.LocalImage;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.p_2;

import java.util.Iterator;
import java.util.List;

/**
 * Adds one model per image, in list order. An empty list adds none. Each model's stable id is the
 * image id, so duplicate image ids would give two models the same id.
 */
public final class ModelsBuilder extends bd.l_2 implements ad.l_2 {
    public final List<LocalImage> images;
    public final GallerySelectorFragment fragment;

    @Override
    public final Object m(Object o) {
        c0_2 withModels = (p_2) o;
        bd.k_2.f(withModels, "$this$withModels");
        Iterator<LocalImage> iterator = images.iterator();

        while (iterator.hasNext()) {
            LocalImage image = iterator.next();
            GalleryItemView model = new GalleryItemView();
            GalleryItemView stableModel = model.withStableId(image.id);
            Object uri = image.contentUri.getValue();
            bd.k_2.e(uri, "<get-uri>(...)");
            stableModel.setUri((Uri) uri).setSelectAction(new ImageSelectAction(fragment, image));
            // withStableId returns the same instance, so the model added here carries the id, uri
            // and action.
            withModels.add(model);
        }

        return pc.m_2.a;
    }

    public ModelsBuilder(final GallerySelectorFragment fragment, final List images) {
        super(1);
        this.images = images;
        this.fragment = fragment;
    }
}
