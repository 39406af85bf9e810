/*
 * Drives the feed's level gate end to end in Robolectric: with a stored session and an ACL whose
 * like_moment is -1, tapping the heart on the first moment that FeedHeartTapTest.annsMoment loads
 * opens a LevelNotEnoughModal, and tapping its close icon must remove it from the fragment
 * manager. The modal helper scans the host's fragments so each wait can poll first for the pop-up
 * appearing and then for it vanishing.
 */
package app.feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** H11's level gate: the level-not-enough pop-up the feed heart opens closes from its close icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LevelPopUpCloseTest {

    @Test
    public void theCloseIconClosesThePopUp() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        // The ACL is parsed from JSON so only like_moment is set; the test relies on this -1 to
        // send the heart tap to the pop-up instead of a like.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":-1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHostActivity host = RouterHostActivity.start();
            RecyclerView list = FeedHeartTapTest.annsMoment(server, host);

            list.getChildAt(0).findViewById(R.id.ll_discover_item_feeds_like).performClick();
            // Waits until the modal is both attached and has inflated its view, since requireView
            // throws before then.
            assertTrue(FormServer.await(() -> modal(host) != null && modal(host).getView() != null));
            View close = modal(host).requireView().findViewById(R.id.close_icon);
            assertNotNull("the pop-up shows no close icon", close);
            close.performClick();
            assertTrue(FormServer.await(() -> modal(host) == null));
        }
    }

    /**
     * Returns the first LevelNotEnoughModal among the activity's fragments, or null when none is
     * attached, which lets the last wait detect its removal.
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
