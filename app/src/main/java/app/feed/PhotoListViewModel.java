/*
 * Holds the images picked for upload, keyed by Integer, and publishes them as a display list
 * through photoList. After images changes, refreshPhotoList must be called for observers to see
 * it. The published list is sorted by position and ends with an add button while there are fewer
 * than 9 images.
 */
package app.feed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class PhotoListViewModel extends ViewModel {
  /**
   * Lookups go by key. The display order comes from each image's position, not from the order in
   * which keys were inserted.
   */
  public final LinkedHashMap<Integer, UploadedImage> images = new LinkedHashMap<>();
  
  /**
   * Starts with only the add button, which matches an empty images map.
   */
  public final MutableLiveData<List<ImageItem>> photoList = new MutableLiveData<>(CollectionsKt.listOf(new AddImageItem()));
  
  /**
   * The picked images by id, as the upload code reads them.
   */
  public final LinkedHashMap<Integer, UploadedImage> getPhotos() {
    return this.images;
  }

  // 按位置排序已选图片，不足 9 张时在末尾追加添加按钮。
  public final void refreshPhotoList() {
    Collection<UploadedImage> collection = this.images.values();
    // Sorts by ascending position. For example, positions 2, 0 and 1 become 0, 1 and 2.
    UploadedImage[] sorted = (UploadedImage[]) CollectionsKt.sortedWith(collection, new PhotoOrderComparator<>()).toArray(new UploadedImage[0]);
    List list = CollectionsKt.arrayListOf(Arrays.copyOf(sorted, sorted.length));
    // With 3 images, the list holds 4 items, the last being the add button. With 9 or more images,
    // no add button is appended.
    if (list.size() < 9) {
      list.add(new AddImageItem());
    }
    // LiveData.setValue must be called on the main thread.
    this.photoList.setValue(list);
  }
}
