/*
 * Holds the feedback images keyed by id and exposes them to the UI as a LiveData list of items.
 * The list starts out holding only an add tile. Callers change images and then call publishImages,
 * which sorts the values by id, copies them into a new list and appends an add tile while there
 * are fewer than nine images.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.feed.AddImageItem;
import app.feed.ImageItem;
import app.feed.UploadedImage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ImageViewModel extends ViewModel {
    /**
     * Keyed by image id, so adding an image under an existing id replaces the old entry.
     */
    public final LinkedHashMap<Integer, UploadedImage> images;
    public final MutableLiveData<List<ImageItem>> imageList;

    public ImageViewModel() {
        LinkedHashMap<Integer, UploadedImage> linkedHashMap = new LinkedHashMap<>();
        this.images = linkedHashMap;
        this.imageList = new MutableLiveData<>(CollectionsKt.listOf(new AddImageItem()));
    }

    public final void publishImages() {
        LinkedHashMap<Integer, UploadedImage> linkedHashMap = this.images;
        Collection<UploadedImage> collection = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(collection, "images.values");
        // Sorting makes the order of the list independent of insertion order in the map.
        UploadedImage[] uploadedImageArr = (UploadedImage[]) CollectionsKt.sortedWith(collection, new ImageIdComparator<>()).toArray(new UploadedImage[0]);
        List l = CollectionsKt.arrayListOf(Arrays.copyOf(uploadedImageArr, uploadedImageArr.length));
        // At most nine images; otherwise offer an "add" tile
        if (l.size() < 9) {
            l.add(new AddImageItem());
        }
        this.imageList.setValue(l);
    }
}
