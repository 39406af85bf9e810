/*
 * Checks that the earnMoney route, awaited over an open humanMatch page, completes with 2 when the
 * dialog's second button is tapped. A stored sid and a stubbed empty city list let the human match
 * page open against the local server. A coroutine on the main dispatcher then awaits the route,
 * and the test polls until that Deferred completes before reading its value.
 */
package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match2.HumanMatchPage;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H8: the earn-money guide (route earnMoney, over a page) answers the page that awaited it with the
 * button tapped: 1 for voice match, 2 for video match.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnMoneyChoiceTest {

    @Test
    public void theSecondButtonAnswersTwo() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[]}}").install();
            // Clears the cached "default" MatchApi service so that it is built afresh against the
            // server installed just above.
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("humanMatch", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(HumanMatchPage.class) != null));

            // awaitRoute suspends until the route ends with a result, so it runs inside async on
            // the main dispatcher; the Deferred lets the test poll for completion instead of
            // blocking the main thread the dialog needs.
            Deferred<Object> answer = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> host.router().awaitRoute("earnMoney", null, null, null, continuation));
            assertTrue(FormServer.await(() -> host.find(EarnMoneyDialog.class) != null
                    && host.find(EarnMoneyDialog.class).getView() != null));
            host.find(EarnMoneyDialog.class).requireView().findViewById(R.id.bt_two).performClick();

            assertTrue(FormServer.await(answer::isCompleted));
            // Tapping bt_two, the video-match button, must complete the awaited route with 2; the
            // first button would give 1.
            assertEquals(2, answer.getCompleted());
        }
    }
}
