/*
 * Records a reply's voice on uploadVoice for sn 2 with SteadyMicrophone installed, then uploads it
 * and saves it as the reply. The upload address points at the local server, and recording runs
 * just over five seconds of idle time. The finish button sends the file to upload/voice and the
 * returned URL to update_reply_item. The page's answer, collected in results, must be true, and
 * the saved form must repeat the duration the page measured.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import java.util.Collections;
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
 * A reply's voice (K11, route uploadVoice) with the microphone granted: the take records, uploads and is stored in the
 * reply's slot (messenger/update_reply_item); the page answers true.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadReplyVoiceTest {

    @Test
    public void aGrantedMicrophoneRecordsTheReplysVoice() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("messenger/get_reply_voice_demo_text", "{\"code\":0,\"result\":1,\"data\":{\"content\":\"Read me\"}}")
                    .answer("upload/voice", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/v/2.wav\"}}")
                    .answer("messenger/update_reply_item", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            // Points the voice upload at this server's upload/voice path so the recorded file
            // reaches the stub.
            UploadHost.uploadUrls(null, "http://127.0.0.1:" + server.port() + "/upload/voice", null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SteadyMicrophone.install();
            List<Object> results = new CopyOnWriteArrayList<>();
            UploadVoicePage page = host.openOver("uploadVoice", Collections.singletonMap("sn", 2), UploadVoicePage.class, results);

            View recorder = page.requireView().findViewById(R.id.record);
            recorder.findViewById(R.id.startRecord).performClick();
            assertTrue(page.isRecording);
            // The page idles 5,200 ms while recording, so the take lasts just over five seconds
            // before stop is pressed.
            FormServer.idleFor(5200);
            recorder.findViewById(R.id.stopRecord).performClick();
            // The duration is read from the page, so voice_time is compared with the value the
            // page measured rather than a fixed number.
            long seconds = page.recordDurationSec;
            assertEquals(View.VISIBLE, recorder.findViewById(R.id.finish).getVisibility());
            recorder.findViewById(R.id.finish).performClick();

            FormServer.awaitMain(() -> !results.isEmpty());
            assertEquals(Boolean.TRUE, results.get(0));
            Map<String, String> item = server.form("messenger/update_reply_item");
            assertEquals("2", item.get("sn"));
            assertEquals("voice", item.get("msg_type"));
            // voice_path holds the URL from the upload answer, not a local file path.
            assertEquals("https://cdn.example/v/2.wav", item.get("voice_path"));
            assertEquals(String.valueOf(seconds), item.get("voice_time"));
        }
    }
}
