/*
 * Opens the gallery route for one uploaded image. It reads the view model's current photo list,
 * keeps only the UploadedImage entries and turns each one into a URL string. It then pushes
 * "gallery" on the ModalRouter instance with those URLs, an empty thumbnail list and the item's
 * position.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GalleryOpenAction extends Lambda<Unit> implements Function0<Unit> {

    public final UploadedImage item;
    public final NewFeedFragment fragment;


    @Override
    public Unit invoke() {
        int index = NewFeedFragment.initialIndex;
        NewFeedFragment fragment = this.fragment;

        Iterable iterable = fragment.getViewModel().photoList.getValue();
        List emptyList = CollectionsKt.emptyList();
        Collection urls;
        if (iterable != null) {
            ArrayList images = new ArrayList<>();
            // Entries of other kinds are skipped, so urls can be shorter than the photo list.
            for (Object o : iterable) {
                if (o instanceof UploadedImage) {
                    images.add(o);
                }
            }
            ArrayList imageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
            urls = imageUrls;
            for (UploadedImage u : (ArrayList<UploadedImage>) images) {
                // Uses the uploaded url first, then the local path, and an empty string when both
                // are null, so urls holds one entry per UploadedImage.
                String url = u.url;
                if (url == null)
                    url = u.path;
                if (url == null)
                    url = "";
                imageUrls.add(url);
            }
        } else {
            urls = emptyList;
        }

        List<ImageItem> l = fragment.getViewModel().photoList.getValue();
        // indexOf runs on the full photo list, not on the filtered one. It gives -1 when item is
        // absent, and 0 is used when the list is null.
        int i2 = l != null ? l.indexOf(item) : 0;
        NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(),
                "gallery",
                MapsKt.mapOf(new Pair[]{
                        new Pair<>("urls", new ArrayList<>(urls)),
                        new Pair<>("thumbnails", new ArrayList<>(emptyList)),
                        new Pair<>("index", i2)}), null, 12);
        return Unit.INSTANCE;
    }


    public GalleryOpenAction(NewFeedFragment newFeedFragment, UploadedImage uploadedImage) {
        super(0);
        this.fragment = newFeedFragment;
        this.item = uploadedImage;

    }
}
