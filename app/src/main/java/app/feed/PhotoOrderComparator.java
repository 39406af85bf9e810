/*
 * Orders UploadedImage objects by ascending position. Equal positions compare as 0, and Kotlin's
 * sortedWith is stable, so such images keep the order they had in the input.
 */
package app.feed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PhotoOrderComparator<T> implements Comparator  {
  @Override
  public final int compare(Object a, Object b) {
    UploadedImage photo = (UploadedImage)a;
    int key = photo.position;
    photo = (UploadedImage)b;
    int value = photo.position;
    return ComparisonsKt.compareValues(key, value);
  }
}
