/*
 * Sets like_moment to -1 in AclManager.aclInfo, so liking moments is locked by level. It reuses
 * FeedHeartTapTest.annsMoment to show one moment in a RouterHostActivity. Tapping the row's like
 * control must open a LevelNotEnoughModal whose feature name reads "点赞动态". After 300 ms of idling,
 * no sns/feed/like form may have reached the server. FeedHeartTapTest's heart and count helpers
 * must still read the unliked drawable and a count of 4.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.alert.LevelNotEnoughModal;
import app.config.AclManager;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;

/**
 * H11's gate (checkAuth 37): a user whose level does not yet allow liking moments (like_moment -1) gets the
 * level-not-enough pop-up naming the feature; no like goes to the server and the heart stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedHeartLevelGateTest {

    @Test
    public void aLevelLockedLikeOpensTheLevelPopUpAndSendsNothing() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        // -1 is the value that puts liking behind the level gate.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":-1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}").install();

            RouterHostActivity host = RouterHostActivity.start();
            RecyclerView list = FeedHeartTapTest.annsMoment(server, host);

            list.getChildAt(0).findViewById(R.id.ll_discover_item_feeds_like).performClick();
            // Waits for the pop-up's view too, since requireView is called on it next.
            assertTrue(FormServer.await(() -> modal(host) != null && modal(host).getView() != null));
            TextView feature = modal(host).requireView().findViewById(R.id.modal_unlock_func_name);
            assertEquals("点赞动态", feature.getText().toString());

            // Idles for a while so that a like sent late would have reached the server before the
            // check.
            FormServer.idleFor(300);
            // lastForm is null when no form was ever posted to that path.
            assertNull(server.lastForm("sns/feed/like"));
            // The heart drawable and the count are unchanged after the refused tap.
            assertEquals(R.drawable.ic_feed_epoxy_model_2, FeedHeartTapTest.heart(list));
            assertEquals("4", FeedHeartTapTest.count(list));
        }
    }

    /**
     * Returns the first LevelNotEnoughModal among the activity's fragments, or null while none is
     * shown.
     */
    private static LevelNotEnoughModal modal(RouterHostActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LevelNotEnoughModal) {
                return (LevelNotEnoughModal) fragment;
            }
        }
        return null;
    }
}
