/*
 * Fills PhotoListViewModel.images out of order and checks that refreshPhotoList publishes them
 * sorted by position, with an AddImageItem appended only while fewer than nine photos are held.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;

/** The new-moment photo list (H10): picked photos in their order, then the add tile while fewer than nine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PhotoListViewModelTest {

    @Test
    public void photosComeInTheirOrderAndTheAddTileOnlyBelowNine() {
        PhotoListViewModel model = new PhotoListViewModel();
        // Inserts positions 2, 0, 1 so the ordering check fails if the list merely kept insertion
        // order.
        for (int position : new int[] {2, 0, 1}) {
            model.images.put(position, new UploadedImage("p" + position, null, false, position));
        }
        model.refreshPhotoList();
        List<ImageItem> shown = model.photoList.getValue();
        // Three photos plus the add tile make four entries.
        assertEquals(4, shown.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, ((UploadedImage) shown.get(i)).position);
        }
        assertTrue(shown.get(3) instanceof AddImageItem);

        for (int position = 3; position < 9; position++) {
            model.images.put(position, new UploadedImage("p" + position, null, false, position));
        }
        model.refreshPhotoList();
        shown = model.photoList.getValue();
        // With positions 0 to 8 filled there are nine photos and no add tile, so the ninth entry
        // is a photo.
        assertEquals(9, shown.size());
        assertTrue(shown.get(8) instanceof UploadedImage);
    }
}
