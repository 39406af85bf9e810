/*
 * Checks that picking a photo in the gallery sheet uploads it and sends an image message.
 * PhoneMedia stands in as the phone's picture store: one picture, id 5, backed by a temp file that
 * the test writes before it registers the provider. After the chat page opens, the test taps the
 * photo button and waits for a one-item grid. It binds that item itself, clicks its first
 * clickable view, and waits for the send. It then checks the multipart upload's fields and bytes,
 * and that the message carries the upload answer's object key.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.localimage.GallerySelectorFragment;
import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D4: the photo button opens the gallery sheet over the phone's pictures; the picked one is copied into the cache,
 * uploaded to the image upload, and the chat gets an image message with the upload's object key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendPhotoMessageTest extends ImServerTestBase {
    /** The phone's picture store: one picture, id 5, whose bytes are in {@link #picture}. */
    public static final class PhoneMedia extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider from its class. The test sets this
         * before it registers the provider, and every query and open reads it.
         */
        public static File picture;

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true marks the provider as loaded.
            return true;
        }

        /**
         * Answers every query with one row, whatever the uri, selection or order. The projection
         * must be non-null, since it is read directly.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A lookup of the display name alone, as a name query on a content uri asks:
            // ["_display_name"] gets the row ["beach.jpg"].
            if (Arrays.asList(projection).contains(OpenableColumns.DISPLAY_NAME) && projection.length == 1) {
                cursor.addRow(new Object[] {"beach.jpg"});
                return cursor;
            }
            // Any other projection is filled column by column. For example, [_id, _data, _size]
            // gives [5, the temp file's path, its length, which is 12 bytes for "JPEG-PICTURE"].
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.ImageColumns._ID: row[i] = 5L; break;
                    case MediaStore.Images.ImageColumns.DATA: row[i] = picture.getPath(); break;
                    case MediaStore.Images.ImageColumns.DISPLAY_NAME: row[i] = "beach.jpg"; break;
                    case MediaStore.Images.ImageColumns.SIZE: row[i] = picture.length(); break;
                    // Any other column, such as a width or a date, reads 1, so numeric reads of it
                    // are never zero.
                    default: row[i] = 1L;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ignores the uri and mode and opens the temp file read-only, so whatever the app
            // copies or uploads is the bytes written in the test.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG.
            return "image/jpeg";
        }

        /**
         * Insert, delete and update change nothing, since the test only reads the store.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentAsImage() throws Exception {
        // The picture exists and holds its bytes before the provider is registered, so the first
        // query already sees its size and path.
        PhoneMedia.picture = File.createTempFile("beach", ".jpg");
        Files.write(PhoneMedia.picture.toPath(), "JPEG-PICTURE".getBytes(StandardCharsets.US_ASCII));
        // Registers the provider under the "media" authority, the one MediaStore uris use, so the
        // app's picture queries reach PhoneMedia.
        Robolectric.buildContentProvider(PhoneMedia.class).create("media");
        // Both the image-only read permission and the older storage permission are granted, so
        // either one the app checks is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        // The upload answers success with object key i/1.jpg. The sent message must carry that
        // key.
        boot.answer("upload/image", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"url\":\"https://cdn.example/i/1.jpg\",\"objectKey\":\"i/1.jpg\"}}");
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        // The click on greetingImage is expected to open the gallery sheet awaited below.
        page.requireView().findViewById(R.id.greetingImage).performClick();
        assertTrue(FormServer.await(() -> host.find(GallerySelectorFragment.class) != null
                && host.find(GallerySelectorFragment.class).getView() != null));
        GallerySelectorFragment sheet = host.find(GallerySelectorFragment.class);
        RecyclerView grid = sheet.requireView().findViewById(R.id.epoxy_view);
        // Waits for exactly one item, the single picture the provider reports.
        assertTrue(FormServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));
        // Creates and binds a holder for item 0 directly, so the item view exists whether or not
        // the grid has laid out its children.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
        grid.getAdapter().bindViewHolder(holder, 0);
        View thumbnail = clickable(holder.itemView);
        assertNotNull(thumbnail);
        thumbnail.performClick();

        // The send comes after the upload's answer, so once it shows, the upload form is on record
        // to read.
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        String upload = boot.lastForm("upload/image");
        // A multipart part named sid with value sid-7. The CRLF pair separates the part's headers
        // from its value.
        assertTrue(upload.contains("name=\"sid\"\r\n\r\nsid-7\r\n"));
        // The file name comes from the provider's display name.
        assertTrue(upload.contains("filename=\"beach.jpg\""));
        // The bytes served by openFile reached the upload.
        assertTrue(upload.contains("JPEG-PICTURE"));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Image, sent.getType());
        // The message carries the object key from the upload's answer, not its url.
        assertEquals("i/1.jpg", sent.getContent().getImage().getObjectKey());
        assertEquals(77, sent.getReceiverId());
        assertEquals(9, sent.getChatId());
    }

    /**
     * Returns the first view with a click listener, checking the view itself before its children,
     * depth first, or null if there is none. For an item without a listener whose children are
     * [image with a listener, label], it returns the image.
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
