package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ImageSelectorDialog;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Edit the album (I12) with the camera: the add tile → "selectImageFrom" → camera; the camera app answers OK but
 * wrote nothing into the photo file. The capture ends as a failure (ImageCaptureLambda's FileFailure, with its
 * display string) and the page toasts "拍照失败"; no photo joins the album.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGalleryEmptyCaptureTest {

    @Test
    public void anEmptyCaptureToastsThatTakingThePhotoFailed() throws Exception {
        RouterHost host = ThemedRouterHost.startWithCamera();
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRoute("editGallery", null, null, null);
        assertTrue(FormServer.await(() -> host.find(EditGalleryFragment.class) != null
                && host.find(EditGalleryFragment.class).getView() != null));
        EditGalleryFragment page = host.find(EditGalleryFragment.class);
        FormServer.awaitMain(() -> addTile(page) != null);

        addTile(page).performClick();
        assertTrue(FormServer.await(() -> host.find(ImageSelectorDialog.class) != null
                && host.find(ImageSelectorDialog.class).getView() != null));
        host.find(ImageSelectorDialog.class).requireView().findViewById(R.id.userName).performClick();
        ShadowActivity shadow = shadowOf(host);
        assertTrue(FormServer.await(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);

        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("拍照失败", FormServer.toast());
    }

    /** The album's add tile (the one ImageView tile: photos are GalleryImage frames), or null before it shows. */
    private static View addTile(EditGalleryFragment page) {
        View flow = page.requireView().findViewById(R.id.flowImages);
        for (int i = 0; i < ((android.view.ViewGroup) flow).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) flow).getChildAt(i);
            if (child instanceof ImageView) {
                return child;
            }
        }
        return null;
    }
}
