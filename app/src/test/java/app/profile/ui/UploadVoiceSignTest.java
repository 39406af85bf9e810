package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SteadyMicrophone;
import testsupport.ThemedRouterHost;
import testsupport.UploadHost;

/**
 * Voice signature (I10): the uploadVoiceSign page shows a text to read, records the microphone for over 5 s, uploads the
 * WAV as a voice file and sets its URL and length as my voice slogan (profile/set_voice_slogan); the page answers true.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVoiceSignTest {

    @Test
    public void theRecordingIsUploadedAndSetAsMyVoiceSlogan() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/voice_slogan_demo", "{\"result\":1,\"code\":0,\"data\":{\"text\":\"Read me aloud\"}}")
                    .answer("upload/voice", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/v/1.wav\"}}")
                    .answer("profile/set_voice_slogan", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            UploadHost.uploadUrls(null, "http://127.0.0.1:" + server.port() + "/upload/voice", null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SteadyMicrophone.install();
            // the page closes onto the page below it (the profile editor in the app)
            List<Object> results = new CopyOnWriteArrayList<>();
            VoiceSignPage page = host.openOver("uploadVoiceSign", VoiceSignPage.class, results);
            TextView sample = page.requireView().findViewById(R.id.tvSlogan);
            FormServer.awaitMain(() -> "Read me aloud".contentEquals(sample.getText()));

            View recorder = page.requireView().findViewById(R.id.recorder_view);
            recorder.findViewById(R.id.startRecord).performClick();
            assertTrue(page.isRecording);
            assertEquals(View.VISIBLE, recorder.findViewById(R.id.stopRecord).getVisibility());
            // the page times the take by the wall clock: speak for a little over the 5 s it asks for
            FormServer.idleFor(5200);
            recorder.findViewById(R.id.stopRecord).performClick();
            long seconds = page.recordDuration;
            assertTrue(seconds >= 5);
            assertEquals(View.VISIBLE, recorder.findViewById(R.id.finish).getVisibility());
            recorder.findViewById(R.id.finish).performClick();

            FormServer.awaitMain(() -> !results.isEmpty());
            assertEquals(Boolean.TRUE, results.get(0));
            String upload = server.lastForm("upload/voice");
            assertTrue(upload.contains("name=\"sid\"\r\n\r\nsid-7\r\n"));
            assertTrue(upload.contains("name=\"source\"\r\n\r\nvoice\r\n"));
            assertTrue(upload.contains("filename=\"temp.wav\""));
            assertTrue(upload.contains("RIFF"));
            Map<String, String> set = server.form("profile/set_voice_slogan");
            assertEquals("sid-7", set.get("sid"));
            assertEquals("https://cdn.example/v/1.wav", set.get("voice"));
            assertEquals(String.valueOf(seconds), set.get("duration"));
        }
    }
}
