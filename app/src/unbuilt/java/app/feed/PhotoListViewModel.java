package app.feed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PhotoListViewModel extends androidx.lifecycle.s0_2 {
  /**
   * Map order does not matter here; refreshPhotoList sorts by each image's position.
   */
  public final LinkedHashMap<Integer, UploadedImage> images = new LinkedHashMap<>();
  
  /**
   * Starts with only the add tile, matching an empty map.
   */
  public final androidx.lifecycle.a0_2<List<ImageItem>> photoList = new androidx.lifecycle.a0_2<>(bd.e_2.h(new AddImageItem()));
  
  // 按位置排序已选图片，不足 9 张时在末尾追加添加按钮。
  public final void refreshPhotoList() {
    Collection<UploadedImage> collection = this.images.values();
    UploadedImage[] sorted = (UploadedImage[]) qc.o_2.N(collection, new PhotoOrderComparator<>()).toArray(new UploadedImage[0]);
    List list = bd.e_2.l(Arrays.copyOf(sorted, sorted.length));
    // The add tile is kept only below 9 images. For example, 3 images give 4 items, and 9 images
    // give 9 with no add tile.
    if (list.size() < 9) {
      list.add(new AddImageItem());
    }
    this.photoList.j(list);
  }
}
