/*
 * Walks the greeting editor from its list to the phone's picture grid and picks a picture whose
 * file does not exist, expecting the toast 图片异常，请稍后再试. A stubbed get_hi_items gives one greeting
 * row. The fake media provider borrowed from SendPhotoMessageTest lists the missing file, and both
 * image-read permissions are granted. Each step waits for the next page or dialog to have a view
 * before touching it, and clickable finds the grid cell's click target.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat3.SendPhotoMessageTest;
import app.dialog.ImageSelectorDialog;
import app.localimage.GallerySelectorFragment;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * K11 a greeting's image from the phone's pictures (route sayHiMessageEdit → uploadReplySelection → selectImageFrom's
 * album choice → gallerySelector, PhotoPicker): a picture that can't be copied into the cache shows "图片异常，请稍后再试".
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingImageCopyFailedTest {

    @Test
    public void aPictureThatCannotBeCopiedShowsTheToast() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            server.answer("messenger/get_hi_items", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                    + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1}]}}")
                    .install();
            // The phone lists the picture, but its file is gone: opening it fails.
            SendPhotoMessageTest.PhoneMedia.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone/beach.jpg");
            // Registers the fake provider under the MediaStore authority "media", so picture
            // queries in this test are answered by PhoneMedia.
            Robolectric.buildContentProvider(SendPhotoMessageTest.PhoneMedia.class).create("media");
            // Both the newer READ_MEDIA_IMAGES and the older READ_EXTERNAL_STORAGE are granted, so
            // the check passes whichever permission the running SDK level asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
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
            // The image option of the type dialog opens the image-source sheet, which must have a
            // view before its album choice can be clicked.
            host.find(UploadMsgTypeSelectionDialog.class).requireView().findViewById(R.id.upload_image_container).performClick();
            FormServer.awaitMain(() -> host.find(ImageSelectorDialog.class) != null
                    && host.find(ImageSelectorDialog.class).getView() != null);

            // The album choice leads to the gallery grid, which must list exactly the one picture
            // the provider offers.
            host.find(ImageSelectorDialog.class).requireView().findViewById(R.id.album).performClick();
            assertTrue(FormServer.await(() -> host.find(GallerySelectorFragment.class) != null
                    && host.find(GallerySelectorFragment.class).getView() != null));
            RecyclerView grid = host.find(GallerySelectorFragment.class).requireView().findViewById(R.id.epoxy_view);
            assertTrue(FormServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));
            // The grid's first cell is built and bound by hand rather than taken from the laid-out
            // list, so its click listener exists even before the RecyclerView lays out any
            // children.
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
            grid.getAdapter().bindViewHolder(holder, 0);
            // Clicking the cell tries to copy the picture into the cache. Because its file is
            // absent the copy fails, and the toast follows.
            clickable(holder.itemView).performClick();

            assertTrue(FormServer.await(() -> FormServer.toast() != null));
            assertEquals("图片异常，请稍后再试", FormServer.toast());
        }
    }

    /**
     * Searches depth-first, children in order, for the first view with a click listener, starting
     * with view itself. Returns null when no view in the tree has one, for example a leaf without
     * a listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
