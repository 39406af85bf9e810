/*
 * Opens the favorites page in a themed activity, fed by FormServer's sns/like_list answer, which
 * FriendVoiceIntroTest's helpers build and whose intro audio requests are logged in fetched. It
 * taps one row's voice intro and then the other's, and after each tap it checks that only the
 * tapped row shows playing. The fetch log must hold exactly the two audio paths, in tap order.
 */
package relation;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.match.MatchCallTimer;
import app.navigation.HostedPageTestBase;
import app.relationship.FriendVoiceIntroTest;
import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Relationship page, favorites tab (K1, FriendListFragment2's list): the row whose voice intro plays shows the
 * playing icon, and a tap on another user's intro moves it to that row (MatchCallTimer wired as MainActivity wires it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FavoriteVoiceIntroTest extends HostedPageTestBase {

    @After
    public void stopVoice() {
        // timeoutListener is static, so it is cleared here so that it cannot outlive this test's
        // activity; the static player is released for the same reason.
        MatchCallTimer.timeoutListener = null;
        VoicePlayer.release();
    }

    @Test
    public void theIntroPlayingMarksItsRow() throws Exception {
        // A thread-safe list, because the server-side helper writes to it while the test reads it.
        List<String> fetched = new CopyOnWriteArrayList<>();
        server.answer("sns/like_list", FriendVoiceIntroTest.annAndBo(FriendVoiceIntroTest.serveIntros(server, fetched)));
        FragmentActivity activity = themedActivity();
        FriendVoiceIntroTest.wireCountdown(activity);
        FavoriteListFragment page = new FavoriteListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // Waits until both rows are bound; awaitMain advances the looper clock 20 ms per turn and
        // fails after 30 s.
        FormServer.awaitMain(() -> list.getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.voiceIntroduceView).performClick();
        FormServer.awaitMain(() -> FriendVoiceIntroTest.playing(list, 0) && !FriendVoiceIntroTest.playing(list, 1));

        list.getChildAt(1).findViewById(R.id.voiceIntroduceView).performClick();
        FormServer.awaitMain(() -> !FriendVoiceIntroTest.playing(list, 0) && FriendVoiceIntroTest.playing(list, 1));
        // A refetch or a skipped fetch would change this list, so it pins one fetch per tap in
        // order.
        assertEquals(List.of("/media/ann.aac", "/media/bo.aac"), fetched);
    }
}
