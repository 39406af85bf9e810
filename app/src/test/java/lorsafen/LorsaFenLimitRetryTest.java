package lorsafen;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.match.MatchLimitQuestion;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H1: the voice-match page's limit question (MatchLimitJob) comes back after a new match. At the limit stopMatch
 * clears the page's callback; the answer that matches again (true, its positive button) starts a new match, whose limit must reach the
 * page again.
 */
@RunWith(RobolectricTestRunner.class)
public class LorsaFenLimitRetryTest {

    @Test
    public void afterMatchingAgainTheNextLimitAsksAgain() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("lorsaFen", new java.util.HashMap<>(), null, null);
            FormServer.awaitMain(() -> host.find(LorsaFenPage.class) != null
                    && host.find(LorsaFenPage.class).getView() != null);

            ConfirmDialog question = MatchLimitQuestion.reach(host, null);
            question.requireView().findViewById(R.id.positive).performClick(); // true: match again

            ConfirmDialog again = MatchLimitQuestion.reach(host, question);
            // the search found no one (matchLimit tries), as the quick-match card says it; no daily quota
            assertEquals("很抱歉，暂未匹配到在线用户，请稍后再试。",
                    ((TextView) again.requireView().findViewById(R.id.contentText)).getText().toString());
        }
    }
}
