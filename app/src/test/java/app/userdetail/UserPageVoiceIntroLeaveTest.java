/*
 * Checks that a user whose detail carries a voice_intro URL gets a visible voice row, and that
 * tapping the row starts VoicePlayer's MediaPlayer. Closing the page must then leave that player
 * out of STARTED. The FormServer serves a small byte body, and the detail points voice_intro at it
 * through the server's port. The started player is kept in a local, so its state can still be read
 * after the page is gone.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.route.LoginStore;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J1 another user's page (route `user`): a user with a voice intro shows its row in the header; a tap on it plays her
 * clip; closing the page while it plays stops it (the page's onPause, as UserPage stops it), so it
 * doesn't go on over the page below.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageVoiceIntroLeaveTest {
    /**
     * VoicePlayer's player is held in a static field, so it is released after each test and does
     * not carry over into the next one.
     */
    @After
    public void stopVoice() {
        VoicePlayer.release();
    }

    @Test
    public void herVoiceIntroShowsAndClosingThePageStopsIt() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            byte[] audio = "gus-voice-intro".getBytes("UTF-8");
            server.handle("media/gus.aac", exchange -> {
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            });
            // MediaInfo(60_000, 0) gives every source a 60 000 ms duration and a 0 ms preparation
            // delay, so prepare and start succeed on the served bytes.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\",\"voice_intro\":\"http://127.0.0.1:"
                    + server.port() + "/media/gus.aac\"},\"photo_list1\":[],\"in_black_list\":false}}").install();
            RouterHost host = ThemedRouterHost.start();
            UserDetailFragment page = host.openOver("user", Map.of("userInfo", new UserInfo(66L, "Gus")),
                    UserDetailFragment.class, new ArrayList<>());
            // The voice row's visibility depends on the loaded detail, so the test waits for
            // userInfo before checking it.
            FormServer.awaitMain(() -> page.getUserViewModel().getUserInfo().getValue() != null);
            View voiceIntro = page.requireView().findViewById(R.id.voiceIntroduceView);
            assertEquals(View.VISIBLE, voiceIntro.getVisibility());

            voiceIntro.performClick();
            assertTrue(FormServer.await(() -> VoicePlayer.player != null
                    && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED));
            MediaPlayer playing = VoicePlayer.player;

            page.requireView().findViewById(R.id.closeImage).performClick();
            assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) == null));
            assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playing).getState());
        }
    }
}
