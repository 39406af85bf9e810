/*
 * Holds the report page's photo grid. images maps integer keys to uploaded images, and photoList
 * is the LiveData the grid shows, which starts as a single add tile. photoList only reflects
 * changes to images after refreshPhotoList is called, which rebuilds it sorted by position.
 */
package app.userdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.feed.AddImageItem;
import app.feed.ImageItem;
import app.feed.UploadedImage;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class PhotoListViewModel extends ViewModel {
    public final MutableLiveData<List<ImageItem>> photoList = new MutableLiveData<>(CollectionsKt.listOf(new AddImageItem()));
    /**
     * The insertion order of this map is not the display order, because refreshPhotoList re-sorts
     * by position.
     */
    public final LinkedHashMap<Integer, UploadedImage> images = new LinkedHashMap<>();

    // Publishes the uploaded images in timestamp order, followed by an add tile while fewer than nine are shown.
    public final void refreshPhotoList() {
        Collection<UploadedImage> values = images.values();
        Intrinsics.checkNotNullExpressionValue(values, "images.values");
        UploadedImage[] sortedUserPhotos = (UploadedImage[]) CollectionsKt.sortedWith(values, new ByTimestampComparator<>()).toArray(new UploadedImage[0]);
        List albumList = CollectionsKt.arrayListOf(Arrays.copyOf(sortedUserPhotos, sortedUserPhotos.length));
        // The add tile is appended only below nine images: 8 images give 9 items, 9 give 9, and 10
        // give 10.
        if (albumList.size() < 9) {
            albumList.add(new AddImageItem());
        }
        photoList.setValue(albumList);
    }

    public static final class ByTimestampComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            // Sorts ascending by position. sortedWith is stable, so equal positions keep the map's
            // insertion order.
            return ComparisonsKt.compareValues(((UploadedImage) o1).position, ((UploadedImage) o2).position);
        }
    }
}
