/*
 * Opens the gallery route on the modal router to show the feedback images, starting at one chosen
 * image. It reads the view model's current item list, keeps only the UploadedImage entries, and
 * maps each to its url, its path or an empty string. It passes those urls, an empty thumbnail list
 * and the chosen image's index.
 */
package app.feedback;

import app.feed.ImageItem;
import app.feed.UploadedImage;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OpenGalleryAction extends Lambda implements Function0 {
    public final FeedbackFragment fragment;
    public final UploadedImage image;

    public OpenGalleryAction(FeedbackFragment feedbackFragment, UploadedImage uploadedImage) {
        super(0);
        this.fragment = feedbackFragment;
        this.image = uploadedImage;
    }

    @Override
    public final Object invoke() {
        FeedbackFragment fragment = this.fragment;
        Iterable iterable = fragment.getViewModel().imageList.getValue();
        // Used for the urls when the LiveData holds no value, and used for the thumbnails in every
        // case.
        List emptyList = CollectionsKt.emptyList();
        Collection collection;
        if (iterable != null) {
            ArrayList uploaded = new ArrayList<>();
            for (Object item : iterable) {
                if (item instanceof UploadedImage) {
                    uploaded.add(item);
                }
            }
            // Sized to the number of uploaded images; 10 applies only when the input is not a
            // Collection.
            ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uploaded, 10));
            collection = urls;
            // Prefer the remote url, then the local path
            for (UploadedImage uploadedImage : (ArrayList<UploadedImage>) uploaded) {
                String url = uploadedImage.url;
                if (url == null) {
                    url = uploadedImage.path;
                }
                if (url == null) {
                    url = "";
                }
                urls.add(url);
            }
        } else {
            collection = emptyList;
        }
        List<ImageItem> items = fragment.getViewModel().imageList.getValue();
        // The index counts every item, but the add tile always comes last, so uploaded positions
        // match the url list; the index is -1 if the image is absent and 0 if the list is null.
        int index = items != null ? items.indexOf(this.image) : 0;
        NavigationHost router = ModalRouter.getInstance();
        Pair[] pairs = new Pair[3];
        // New ArrayList copies are put into the route arguments.
        ArrayList urlList = new ArrayList<>(collection);
        pairs[0] = new Pair<>("urls", urlList);
        ArrayList thumbnailList = new ArrayList<>(emptyList);
        pairs[1] = new Pair<>("thumbnails", thumbnailList);
        Integer indexValue = index;
        pairs[2] = new Pair<>("index", indexValue);
        router.navigate("gallery", MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
