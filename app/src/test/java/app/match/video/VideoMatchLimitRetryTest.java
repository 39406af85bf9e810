package app.match.video;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.dialog.ConfirmDialog;
import app.match.MatchLimitQuestion;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H3: the video-match page's limit question comes back after a new match. At the limit stopMatch clears the page's
 * callback; the answer that matches again (true, its positive button) starts a new match, whose limit must reach the page again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMatchLimitRetryTest {

    @Test
    public void afterMatchingAgainTheNextLimitAsksAgain() throws Exception {
        // The page's scrolling avatars animate for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("videoMatch", new java.util.HashMap<>(), null, null);
            FormServer.awaitMain(() -> host.find(VideoMatchPage.class) != null
                    && host.find(VideoMatchPage.class).getView() != null);

            ConfirmDialog question = MatchLimitQuestion.reach(host, null);
            // the search found no one (matchLimit tries), as the quick-match card says it; no daily quota
            assertEquals("很抱歉，暂未匹配到在线用户，请稍后再试。",
                    ((TextView) question.requireView().findViewById(R.id.contentText)).getText().toString());
            question.requireView().findViewById(R.id.positive).performClick(); // true: match again

            ConfirmDialog again = MatchLimitQuestion.reach(host, question);
            assertEquals(host.getString(R.string.msg_match_limit),
                    ((TextView) again.requireView().findViewById(R.id.contentText)).getText().toString());
        }
    }
}
