package app.assistant;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ImageSelectorDialog;
import app.localimage.GallerySelectorFragment;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A greeting's image (K11, route sayHiMessageEdit): a greeting's edit button opens uploadReplySelection; its image
 * option (result 2) opens the image-source sheet (selectImageFrom), whose gallery choice (PhotoSourceChoiceCallback)
 * opens the gallery sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingImageSourceTest {

    @Test
    public void theImageOptionLeadsToTheGallery() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            server.answer("messenger/get_hi_items", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                    + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1}]}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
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

            host.find(ImageSelectorDialog.class).requireView().findViewById(R.id.album).performClick();
            FormServer.awaitMain(() -> host.find(GallerySelectorFragment.class) != null
                    && host.find(GallerySelectorFragment.class).getView() != null);
        }
    }
}
