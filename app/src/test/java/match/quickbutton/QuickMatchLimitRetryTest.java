package match.quickbutton;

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
 * H6: the quick-match card's limit question comes back after 重试. At the limit stopMatch clears the card's
 * callback; 重试 starts a new match, whose limit must reach the card again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchLimitRetryTest {

    @Test
    public void afterRetryTheNextLimitAsksAgain() throws Exception {
        // (Choreographer not paused: the question's answer closes it only as frames come.)
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // the card over a page of the router's stack, as in the app: the question closes back onto it
            host.router().pushRoute("loading", null, null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuickMatchFragment())
                    .commitNow();

            ConfirmDialog question = MatchLimitQuestion.reach(host, null);
            question.requireView().findViewById(R.id.negative).performClick(); // 重试

            ConfirmDialog again = MatchLimitQuestion.reach(host, question);
            assertEquals("很抱歉，暂未匹配到在线用户，请稍后再试。",
                    ((TextView) again.requireView().findViewById(R.id.contentText)).getText().toString());
        }
    }
}
