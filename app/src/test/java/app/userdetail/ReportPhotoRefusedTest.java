/*
 * Drives the report page with one photo whose upload the fake server answers with an error. It
 * checks that the photo's tile leaves its uploading state and that saving is refused with a toast
 * while no report form goes out. The server's answers are set first. The page is then committed
 * with the user arguments, and a file is written to the cache and handed to the photo handler. The
 * test polls the main thread until the tile reaches its error state, and only then clicks save.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.nex3z.flowlayout.FlowLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.localimage.SelectImageContext;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage;
import testsupport.FormServer;
import testsupport.UploadHost;

/**
 * J8 with a photo the upload server refuses (the picker's photo through SelectPhotoHandler): its tile stops its
 * progress and shows the error, and saving says "图片上传失败" and sends no report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReportPhotoRefusedTest extends HostedPageTestBase {

    @Test
    public void aRefusedPhotoStopsUploadingAndHoldsTheReportBack() throws Exception {
        // The upload route answers with result 0 and code 4003, so the photo's upload fails. The
        // report route is answered too, so a report sent by mistake would still get an answer and
        // show up in the null check at the end.
        server.answer("upload/image", "{\"result\":0,\"code\":4003,\"msg\":\"image rejected\"}")
                .answer("tools/report", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        // Set before the photo is picked, so that the photo's upload reaches the refusal above.
        UploadHost.sendImagesTo(server);
        FragmentActivity activity = themedActivity();
        ReportUserFragment page = new ReportUserFragment();
        Bundle args = new Bundle();
        args.putString("nickname", "Gus");
        args.putLong("userId", 88L);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText("spam");

        File photo = new File(activity.getCacheDir(), "proof.jpg");
        // A few bytes are enough for a file the handler can read; the test never checks their
        // value.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        new SelectPhotoHandler(page).invoke(new SelectImageContext(activity, photo.getPath()));
        FlowLayout flow = page.requireView().findViewById(R.id.pictureFlow);
        // the tile's error text (errorText) shows once the upload is refused; its progress (R.id.progress) is gone
        FormServer.awaitMain(() -> flow.getChildAt(0) instanceof GalleryImage
                && flow.getChildAt(0).findViewById(R.id.view5).getVisibility() == View.VISIBLE);
        // Read only after the error view is visible, so the progress state is checked after the
        // refusal has been handled.
        assertEquals(View.GONE, flow.getChildAt(0).findViewById(R.id.view4_2).getVisibility());

        page.requireView().findViewById(R.id.tv_save).performClick();
        // Waits for either toast, so a page that still treats the photo as uploading fails on the
        // assertion below with its actual text instead of timing out.
        FormServer.awaitMain(() -> "图片上传失败".equals(FormServer.toast()) || "相片正在上传中...".equals(FormServer.toast()));
        assertEquals("图片上传失败", FormServer.toast());
        // Gives any late report request 300 ms to arrive before asserting that none was sent.
        FormServer.idleFor(300);
        assertNull(server.lastForm("tools/report"));
    }
}
