package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Relationship page, friends tab (K1): a friend with a voice intro shows its player on the row; a tap on it plays
 * the friend's clip (the page's voice click: fetched from the friend's voice_url and started).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendVoiceIntroTest extends HostedPageTestBase {

    @After
    public void stopVoice() {
        VoicePlayer.release();
    }

    @Test
    public void tappingAFriendsVoiceIntroPlaysIt() throws Exception {
        byte[] audio = "voice-intro-of-ann".getBytes("UTF-8");
        List<String> fetched = new CopyOnWriteArrayList<>();
        server.handle("media/ann.aac", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        String url = "http://127.0.0.1:" + server.port() + "/media/ann.aac";
        server.answer("sns/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\",\"is_friend\":true,\"voice_duration\":6,\"voice_url\":\"" + url + "\"},"
                + "{\"user_id\":12,\"nickname\":\"Bo\",\"is_friend\":true}],\"page\":1,\"limit\":20}}");
        FragmentActivity activity = themedActivity();
        FriendListFragment page = new FriendListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        FormServer.awaitMain(() -> list.getChildCount() == 2);

        View player = list.getChildAt(0).findViewById(R.id.voiceIntroduceView);
        assertEquals(View.VISIBLE, player.getVisibility());
        player.performClick();

        FormServer.awaitMain(() -> VoicePlayer.player != null
                && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(List.of("/media/ann.aac"), fetched);
    }
}
