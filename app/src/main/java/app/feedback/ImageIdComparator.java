/*
 * Orders UploadedImage items by ascending id, e.g. ids 7 and 3 compare as 1, so 3 sorts first,
 * while equal ids give 0.
 */
package app.feedback;

import app.feed.UploadedImage;

import java.util.Comparator;

public final class ImageIdComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        UploadedImage uploadedImage2 = (UploadedImage) obj2;
        int i2 = uploadedImage.id;
        int i3 = uploadedImage2.id;
        return i2 < i3 ? -1 : i2 == i3 ? 0 : 1;
    }
}
