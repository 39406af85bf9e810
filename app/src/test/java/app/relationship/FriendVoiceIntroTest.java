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
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.CountdownViewModel;
import app.match.MatchCallTimer;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import kotlin.Unit;
import testsupport.FormServer;

/**
 * Relationship page, friends tab (K1): a friend with a voice intro shows its player on the row; a tap on it plays
 * the friend's clip (the page's voice click: fetched from the friend's voice_url and started), and its row shows
 * the playing icon until another friend's intro is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendVoiceIntroTest extends HostedPageTestBase {

    @After
    public void stopVoice() {
        MatchCallTimer.timeoutListener = null;
        VoicePlayer.release();
    }

    @Test
    public void tappingAFriendsVoiceIntroPlaysItAndMarksItsRow() throws Exception {
        List<String> fetched = new CopyOnWriteArrayList<>();
        server.answer("sns/friend_list", annAndBo(serveIntros(server, fetched)));
        FragmentActivity activity = themedActivity();
        wireCountdown(activity);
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
        // Ann's row shows the playing icon (the list's countdown value is the playing friend's id,
        // FriendListController's voicePlayingId)
        FormServer.awaitMain(() -> playing(list, 0) && !playing(list, 1));

        // a tap on Bo's intro moves the mark to his row
        list.getChildAt(1).findViewById(R.id.voiceIntroduceView).performClick();
        FormServer.awaitMain(() -> !playing(list, 0) && playing(list, 1));
        assertEquals(List.of("/media/ann.aac", "/media/bo.aac"), fetched);
    }

    /** Serves Ann's and Bo's intro clips (each fetch's path goes into fetched); gives the base url they are under. */
    public static String serveIntros(FormServer server, List<String> fetched) throws Exception {
        for (String name : List.of("ann", "bo")) {
            byte[] audio = ("voice-intro-of-" + name).getBytes("UTF-8");
            server.handle("media/" + name + ".aac", exchange -> {
                fetched.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            });
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        return "http://127.0.0.1:" + server.port() + "/media/";
    }

    /** A list answer (user_list) with Ann (11, a 6 s intro) and Bo (12, a 4 s intro) under media. */
    public static String annAndBo(String media) {
        return "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\",\"is_friend\":true,\"voice_duration\":6,\"voice_url\":\"" + media + "ann.aac\"},"
                + "{\"user_id\":12,\"nickname\":\"Bo\",\"is_friend\":true,\"voice_duration\":4,\"voice_url\":\"" + media + "bo.aac\"}],"
                + "\"page\":1,\"limit\":20}}";
    }

    /** As MainActivity wires it: what MatchCallTimer reports goes into the activity's CountdownViewModel. */
    public static void wireCountdown(FragmentActivity activity) {
        CountdownViewModel clock = new ViewModelProvider(activity).get(CountdownViewModel.class);
        MatchCallTimer.timeoutListener = value -> {
            clock.countdown.postValue(value);
            return Unit.INSTANCE;
        };
    }

    /** Whether the row's play-status icon shows the playing image (FriendEpoxyModel's voicePlaying). */
    public static boolean playing(RecyclerView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.playStatusIcon);
        return icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_voice_play_status_icon;
    }
}
