package app.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * G3: on the local tab's "recommends" page (NearbyFeedFragment) a user's voice intro shows on her row with its length;
 * a tap on it plays her clip, fetched from her voice_url, as the "nearby" page beside it does (both pages' rows are
 * LocalController's, whose voice click each page sets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RecommendsRowVoiceIntroTest {

    @After
    public void stopVoice() {
        VoicePlayer.release();
    }

    @Test
    public void tappingHerVoiceIntroPlaysHerClip() throws Exception {
        try (FormServer server = new FormServer()) {
            byte[] audio = "voice-intro-of-xi".getBytes("UTF-8");
            List<String> fetched = new CopyOnWriteArrayList<>();
            server.handle("media/xi.aac", exchange -> {
                fetched.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            });
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
            String url = "http://127.0.0.1:" + server.port() + "/media/xi.aac";
            NearbyFeedFragment page = RecommendsRowCardSourceTest.openRecommends(server,
                    "{\"user_id\":5,\"nickname\":\"Xi\",\"voice_duration\":6,\"voice_url\":\"" + url + "\"}");

            ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.voiceIntroduceView).performClick();

            FormServer.awaitMain(() -> VoicePlayer.player != null
                    && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(List.of("/media/xi.aac"), fetched);
        }
    }
}
