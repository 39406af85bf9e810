package app.gallery;

import kotlin.jvm.functions.Function0;

import app.feed.UploadedImage;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the "gallery" route for one image. It turns the view model's current items into a list of
 * display strings, finds the image's position and navigates with "urls", "thumbnails" and "index"
 * arguments. Only UploadedImage items contribute strings; other item types are skipped. The
 * thumbnails argument is always an empty list.
 */
public final class OpenGalleryAction extends Lambda implements Function0 {

    public final EditGalleryFragment owner;
    public final UploadedImage image;

    public OpenGalleryAction(EditGalleryFragment fragment, UploadedImage uploadedImage) {
        super(0);
        this.owner = fragment;
        this.image = uploadedImage;
    }

    @Override
    public final Object invoke() {
        int n = EditGalleryFragment.INITIAL_CODE;
        EditGalleryFragment fragment = this.owner;
        List list = fragment.getViewModel().items.getValue();
        List list2 = CollectionsKt.emptyList();
        List urls = null;
        List<String> urlList = null;
        if (list != null) {
            urls = new ArrayList();
            for (Object item : list) {
                if (item instanceof UploadedImage) {
                    urls.add(item);
                }
            }
            urlList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(urls, 10));
            for (UploadedImage t : (List<UploadedImage>) urls) {
                String url = t.url;
                // Each image gives its url, else its local path, else an empty string, so the list
                // holds one non-null entry per UploadedImage; for example, url null and path
                // "/a.jpg" gives "/a.jpg".
                if (url == null) {
                    url = t.path;
                }
                String string = url == null ? "" : url;
                urlList.add(string);
            }
        } else {
            // When the items LiveData holds no value, the urls argument is empty.
            urlList = list2;
        }
        List itemList = fragment.getViewModel().items.getValue();
        int index = 0;
        if (itemList != null) {
            // The index is taken in the full items list, not the filtered one. It is -1 when the
            // image is not there and stays 0 when there are no items.
            index = itemList.indexOf(image);
        }
        NavigationHost companion = ModalRouter.getInstance();
        Pair[] arguments = {
                new Pair("urls", new ArrayList(urlList)),
                new Pair("thumbnails", new ArrayList(list2)),
                new Pair("index", index)
        };
        NavigationHost.RequestClientCompanion.navigate(companion, "gallery", MapsKt.mapOf(arguments), null, 12);
        return Unit.INSTANCE;
    }
}
