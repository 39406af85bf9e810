/*
 * Follows the greeting editor from its one stubbed row, through the type dialog's image option, to
 * the image-source sheet, and chooses the camera there. The test then expects the host activity to
 * have started an ACTION_IMAGE_CAPTURE for result, carrying an EXTRA_OUTPUT for the photo to be
 * written to. Each page or dialog is awaited until it has a view before it is clicked.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.dialog.ImageSelectorDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A greeting's image (K11, route sayHiMessageEdit): a greeting's edit button opens uploadReplySelection; its image
 * option (result 2) opens the image-source sheet (selectImageFrom), whose camera choice (PhotoSourceChoiceCallback,
 * through the page's camera hook) starts the capture with a photo file to write.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingImageSourceTest {

    @Test
    public void theImageOptionLeadsToTheCamera() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            server.answer("messenger/get_hi_items", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                    + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1}]}}")
                    .install();
            // startWithCamera is the host used here because this flow ends in a camera start. The
            // text-only tests open with the plain start.
            RouterHost host = ThemedRouterHost.startWithCamera();
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("sayHiMessageEdit", null, null, null);
            assertTrue(FormServer.await(() -> host.find(SayHiReplyEditPage2.class) != null
                    && host.find(SayHiReplyEditPage2.class).getView() != null));
            RecyclerView list = host.find(SayHiReplyEditPage2.class).requireView().findViewById(R.id.hello_message_controller);
            assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

            ListRows.laidOutRow(list, 0).findViewById(R.id.edit).performClick();
            assertTrue(FormServer.await(() -> host.find(UploadMsgTypeSelectionDialog.class) != null
                    && host.find(UploadMsgTypeSelectionDialog.class).getView() != null));
            host.find(UploadMsgTypeSelectionDialog.class).requireView().findViewById(R.id.upload_image_container).performClick();
            FormServer.awaitMain(() -> host.find(ImageSelectorDialog.class) != null
                    && host.find(ImageSelectorDialog.class).getView() != null);

            // On this sheet the camera choice is the view with id userName. Clicking it goes
            // through the page's camera hook.
            host.find(ImageSelectorDialog.class).requireView().findViewById(R.id.userName).performClick();
            // The ShadowActivity records activities started for result, so the capture intent can
            // be read back without a real camera app.
            ShadowActivity shadow = shadowOf(host);
            // peek waits without consuming the entry; the following get takes that same intent off
            // the queue.
            FormServer.awaitMain(() -> shadow.peekNextStartedActivityForResult() != null);
            Intent capture = shadow.getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // A non-null EXTRA_OUTPUT shows the capture was given a target to write the full photo
            // to, rather than returning only a thumbnail in the result.
            assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        }
    }
}
