package app.feed;

import java.util.Comparator;

public final class PhotoOrderComparator<T> implements Comparator  {
  @Override
  public final int compare(Object a, Object b) {
    UploadedImage photo = (UploadedImage)a;
    int key = photo.position;
    photo = (UploadedImage)b;
    int value = photo.position;
    return bb.a_2.e(key, value);
  }
}
