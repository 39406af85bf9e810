/*
 * Drives the real-time pop-up queue into showing the new-user rewards dialog, then claims the
 * gifts against a FormServer that answers the gift claim and the props reload. Pop-ups need a page
 * beneath them, a logged-in user and the controller's static flags set. The test therefore pushes
 * a placeholder page, sets those, enqueues one rewards pop-up carrying two gifts, and checks the
 * gift titles in order. Clicking the get button must post the claim with the stored sid, show the
 * success toast, reload props, and close the dialog while leaving the page below.
 */
package launcher.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.nex3z.flowlayout.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.StartPlaygroundTask;
import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.playground.NewbieGiftModel;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import popup.PopUpKt;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * A11: the queued "rewards" pop-up shows the new user's gifts; taking them closes it and claims them on
 * playground/newbie_gift/fetch, with the success toast.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserRewardsTest {

    /**
     * RealTimePopUpController and LoginManager keep static state, so the queue, the host and the
     * login flag are reset after each test; otherwise a later test would see this one's pop-ups.
     */
    @After
    public void clearQueue() {
        RealTimePopUpController.pendingPopUps.clear();
        RealTimePopUpController.host = null;
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void theRewardsPopUpShowsTheGiftsAndClaimsThem() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("playground/newbie_gift/fetch", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .answer("user/props", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"props\":{}}}").install();
            // Stored before any request, so the claim's form can carry sid=sid-7, which is checked
            // after the click.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // In the app the home page lies below the pop-ups, and the home check enables them.
            host.router().pushRoute("page404", null, null, null);
            FormServer.await(() -> host.find(common.NotFoundPage.class) != null);
            LoginManager.INSTANCE.setLoggedIn(true);
            ModalRouter.instance = host.router();
            RealTimePopUpController.host = host;
            RealTimePopUpController.isResumed = true;
            RealTimePopUpController.isEnabled = true;
            // Makes the controller's show check pass; together with the host, resumed and enabled
            // flags, this lets the queued pop-up be shown instead of staying pending.
            RealTimePopUpController.canShowPopUps = () -> true;

            ArrayList<NewbieGiftModel> gifts = new ArrayList<>(Arrays.asList(
                    new NewbieGiftModel("https://img.example/coin.png", "10 coins"),
                    new NewbieGiftModel("https://img.example/vip.png", "VIP 1 day")));
            // The two gifts go into the pop-up's data map under the key rewards; the title check
            // below shows whether the dialog found them there.
            RealTimePopUpController.enqueuePopUps(Collections.singletonList(PopUpKt.PopUp("newbie_gift", "newbie_gift",
                    "rewards", Collections.singletonMap("rewards", gifts), new StartPlaygroundTask(host))));
            assertTrue(FormServer.await(() -> host.find(RewardDialog.class) != null
                    && host.find(RewardDialog.class).getView() != null));
            RewardDialog dialog = host.find(RewardDialog.class);
            FlowLayout shown = dialog.requireView().findViewById(R.id.rewards_container);
            List<String> titles = new ArrayList<>();
            // Children with no title view are skipped, so only gift cells count toward the list
            // compared with the two expected titles.
            for (int i = 0; i < shown.getChildCount(); i++) {
                TextView title = shown.getChildAt(i).findViewById(R.id.title);
                if (title != null) {
                    titles.add(title.getText().toString());
                }
            }
            assertEquals(Arrays.asList("10 coins", "VIP 1 day"), titles);

            dialog.requireView().findViewById(R.id.get).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("playground/newbie_gift/fetch") != null));
            assertTrue(server.lastForm("playground/newbie_gift/fetch").contains("sid=sid-7"));
            // Polls for the toast, because the success message comes only after the claim request
            // returns.
            assertTrue(FormServer.await(() -> host.getString(R.string.game_newbie_gift_success)
                    .equals(ShadowToast.getTextOfLatestToast())));
            assertNotNull(server.lastForm("user/props"));
            // The dialog must close, but the placeholder page must remain, so claiming does not
            // pop the page underneath.
            assertTrue(FormServer.await(() -> host.find(RewardDialog.class) == null));
            assertNotNull(host.find(common.NotFoundPage.class));
        }
    }
}
