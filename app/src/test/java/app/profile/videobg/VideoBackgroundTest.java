/*
 * Checks the video background flow end to end on Robolectric. A fake media store answers the video
 * page's query with rows that addVideo puts in, and a local FormServer answers the upload and
 * profile calls. The first test lists one video, then checks that refreshing and loading more
 * return the list to a state that accepts a new refresh. The second test adds five videos, of
 * which only one passes the page's filter. It taps through the editor, the picker and the preview,
 * then checks the multipart upload and the set_video_background form built from that row's values.
 */
package app.profile.videobg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.UploadHost;

/**
 * Video background (I11): editVideoBg's plus (an image that shows) opens selectVideo, which lists the device's mp4 videos of 5-60 s and at
 * most 20 MiB; a tapped video is previewed and confirmed, and Submit uploads it and sends its path, length and size to
 * profile/set_video_background.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBackgroundTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the files addVideo
     * writes live only as long as one test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The device's media store: a table with MediaStore's video columns, queried with the caller's own filter. */
    public static final class VideoStore extends ContentProvider {
        /**
         * An in-memory database, created in onCreate, that holds one row for each added video.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null to create gives an in-memory database, so nothing is left on disk
            // between tests.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, resolution TEXT,"
                    + " _size INTEGER, duration INTEGER, date_modified INTEGER, width INTEGER, height INTEGER,"
                    + " mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection, selection, arguments and order come straight from the caller, so the
            // page's own duration, size and mime filter picks the rows and the store adds no
            // filtering of its own.
            return db.query("video", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The returned uri ends in the new row id: inserting _id 3 gives the external video
            // uri plus "/3". addVideo registers the video's bytes under that same uri.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("video", null, values)));
        }

        /**
         * No file descriptors here (Robolectric's ParcelFileDescriptor needs java.io opened to reflection): the videos'
         * bytes are registered with Robolectric's content resolver instead, and their length is unknown.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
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

    /**
     * Writes a small file whose text is "MP4DATA-" plus the name and stores a row pointing at it.
     * Opening the row's uri then reads the file back, which is how the upload test finds those
     * bytes in the multipart body.
     */
    private void addVideo(VideoStore store, long id, String name, long size, long durationMs, String mime) throws Exception {
        File file = temp.newFile(name);
        Files.write(file.toPath(), ("MP4DATA-" + name).getBytes(StandardCharsets.US_ASCII));
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("resolution", "720x1280");
        row.put("_size", size);
        row.put("duration", durationMs);
        // Each id gives a different modification time: id 3 gives 1700000003, so rows have
        // distinct values if the page sorts by date.
        row.put("date_modified", 1700000000L + id);
        row.put("width", 720);
        row.put("height", 1280);
        row.put("mime_type", mime);
        Uri uri = store.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // The supplier opens a new stream on every call, so the page can open the same uri more
        // than once. A missing file becomes an unchecked exception because a lambda cannot throw
        // the checked FileNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Measuring and laying out at an exact 1080 by 1920 gives the RecyclerView a size, and it has
     * no size to create and bind row views until then.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The whole list comes from one query: after a pull-to-refresh, a pull up at its end leaves the list refreshable. */
    @Test
    public void afterAPullAPullUpLeavesTheVideosRefreshable() throws Exception {
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = ThemedRouterHost.start();
            // "media" is the MediaStore authority, so queries on MediaStore video uris from the
            // page reach this store.
            VideoStore store = Robolectric.setupContentProvider(VideoStore.class, "media");
            addVideo(store, 3, "beach.mp4", 2_000_000, 12_000, "video/mp4");
            // Both the older storage permission and the newer video permission are granted, so the
            // page's read is allowed whichever one it checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_VIDEO");
            VideoSelectPage select = host.openOver("selectVideo", VideoSelectPage.class, new CopyOnWriteArrayList<>());
            assertTrue(FormServer.await(() -> select.getViewModel().videos.getValue() != null
                    && select.getViewModel().videos.getValue().size() == 1));
            // autoRefresh returns true only when the layout accepts the refresh, so this shows the
            // first pull started.
            assertTrue(select.refreshLayout.autoRefresh());
            FormServer.awaitMain(() -> select.refreshLayout.getState() == RefreshState.None);

            // the user pulls the list up at its end, then down
            select.refreshLayout.autoLoadMore(0, 1, 1f, false);
            FormServer.awaitMain(() -> select.refreshLayout.getState() == RefreshState.None);
            // This refresh is accepted only if the load-more has ended and the layout is idle
            // again.
            assertTrue(select.refreshLayout.autoRefresh());
        }
    }

    @Test
    public void aPickedVideoIsUploadedAndSetAsMyVideoBackground() throws Exception {
        try (FormServer server = new FormServer()) {
            // The session id is stored before any page opens; it is expected later as sid-7 in
            // every form.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("upload/video", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/v/bg.mp4\","
                            + "\"path\":\"v/bg.mp4\"}}")
                    .answer("profile/set_video_background", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},"
                            + "\"strategy\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\"}}}")
                    .install();
            // Directs video uploads to this test's server on its own port.
            UploadHost.uploadUrls(null, null, "http://127.0.0.1:" + server.port() + "/upload/video");
            VideoStore store = Robolectric.setupContentProvider(VideoStore.class, "media");
            // Of these five rows only beach.mp4 passes: long.mp4 runs 90 s, over 60; big.mp4 is 30
            // MiB, over 20; short.mp4 runs 3 s, under 5; and clip.3gp is video/3gpp, not mp4.
            addVideo(store, 3, "beach.mp4", 2_000_000, 12_000, "video/mp4");
            addVideo(store, 4, "long.mp4", 2_000_000, 90_000, "video/mp4");
            addVideo(store, 5, "big.mp4", 30L * 1024 * 1024, 20_000, "video/mp4");
            addVideo(store, 6, "short.mp4", 1_000_000, 3_000, "video/mp4");
            addVideo(store, 7, "clip.3gp", 1_000_000, 10_000, "video/3gpp");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_VIDEO");

            // the page closes onto the page below it (the profile editor in the app)
            List<Object> results = new CopyOnWriteArrayList<>();
            EditVideoBgPage page = host.openOver("editVideoBg", EditVideoBgPage.class, results);
            ImageView plus = page.requireView().findViewById(com.mobile.auth.R.id.add);
            // A drawable on the plus image shows that it displays an image and not an empty view.
            assertNotNull(plus.getDrawable());
            plus.performClick();

            assertTrue(FormServer.await(() -> host.find(VideoSelectPage.class) != null
                    && host.find(VideoSelectPage.class).getViewModel().videos.getValue() != null));
            VideoSelectPage select = host.find(VideoSelectPage.class);
            List<LocalVideo> listed = select.getViewModel().videos.getValue();
            assertEquals(1, listed.size());
            assertEquals("beach.mp4", listed.get(0).displayName);
            RecyclerView list = select.requireView().findViewById(R.id.left_recycler);
            layOut(list);
            assertTrue(FormServer.await(() -> list.getChildCount() == 1));
            // Tapping the only row opens the preview for beach.mp4.
            list.getChildAt(0).performClick();

            assertTrue(FormServer.await(() -> host.find(VideoSelectPreview.class) != null
                    && host.find(VideoSelectPreview.class).getView() != null));
            View confirm = host.find(VideoSelectPreview.class).requireView().findViewById(com.mobile.auth.R.id.confirm);
            // The confirm button must be visible for the tap that follows to count as a user
            // action.
            assertEquals(View.VISIBLE, confirm.getVisibility());
            confirm.performClick();

            View next = page.requireView().findViewById(R.id.btn_next);
            // Submit is expected to become enabled only after a video has been confirmed.
            FormServer.awaitMain(next::isEnabled);
            next.performClick();
            // The editor puts something in results when it closes after submitting, so the forms
            // below have all been sent by then.
            FormServer.awaitMain(() -> !results.isEmpty());
            String upload = server.lastForm("upload/video");
            // The multipart body carries each field as a header line, a blank line, then the value
            // and CRLF, so these strings match whole fields and not parts of other values.
            assertTrue(upload.contains("name=\"sid\"\r\n\r\nsid-7\r\n"));
            assertTrue(upload.contains("name=\"source\"\r\n\r\nvideo\r\n"));
            assertTrue(upload.contains("filename=\"beach.mp4\""));
            assertTrue(upload.contains("MP4DATA-beach.mp4"));
            // Every value traces back to the rows and answers above: video_path is the uploaded
            // path v/bg.mp4, and video_time 12000 is beach.mp4's duration in milliseconds. The
            // width and height are 720 and 1280 from its row.
            Map<String, String> set = server.form("profile/set_video_background");
            assertEquals("sid-7", set.get("sid"));
            assertEquals("v/bg.mp4", set.get("video_path"));
            assertEquals("12000", set.get("video_time"));
            assertEquals("720", set.get("video_width"));
            assertEquals("1280", set.get("video_height"));
            // After setting the background, the page also asks profile/titan/info with the
            // session.
            assertEquals("sid-7", server.form("profile/titan/info").get("sid"));
        }
    }
}
