/*
 * Exercises the discover feed's heart in Robolectric against a local FormServer. The test signs in
 * through LoginStore, grants like_moment through AclManager, shows a single moment and taps its
 * heart twice. The two queued answers for sns/feed/like make the first tap a refusal and the
 * second an acceptance, so one run checks both the unchanged row and the updated one. The static
 * helpers annsMoment, heart and count all read the list's first row.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;

/**
 * Like a moment from the feed (H11, through the feed row; checkAuth 37): a like the server refuses shows its
 * message and leaves the heart and count as they were; a like it accepts fills the heart and adds one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedHeartTapTest {

    @Test
    public void aRefusedLikeKeepsTheHeartAndAnAcceptedOneFillsIt() throws Exception {
        // The sid and uid go into the login store before the page starts, so the requests made
        // from then on can carry them.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        // Only like_moment is granted, parsed by Gson into the AclInfo that AclManager holds; with
        // it the tap goes on to post the form.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            // The same path gets two answers in order: the refusal (code 4001, result 0) for the
            // first tap and the acceptance for the second.
            server.answer("sns/feed/like", "{\"code\":4001,\"result\":0,\"msg\":\"Too many likes today\"}",
                            "{\"code\":0,\"result\":1,\"msg\":\"ok\"}")
                    .install();

            RouterHostActivity host = RouterHostActivity.start();
            RecyclerView list = annsMoment(server, host);
            // Before any tap the heart uses the unliked drawable ic_feed_epoxy_model_2, and the
            // count is like_total, 4.
            assertEquals(R.drawable.ic_feed_epoxy_model_2, heart(list));
            assertEquals("4", count(list));

            // The click goes to the row's like container, not to the heart ImageView itself.
            list.getChildAt(0).findViewById(R.id.ll_discover_item_feeds_like).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("sns/feed/like") != null));
            // The form must name the shown moment, id 31, as feed_id.
            assertTrue(server.lastForm("sns/feed/like").contains("feed_id=31"));
            assertTrue(FormServer.await(() -> "Too many likes today".equals(FormServer.toast())));
            // Idling 200 ms lets any late change to the row show before the refusal is checked.
            FormServer.idleFor(200);
            assertEquals(R.drawable.ic_feed_epoxy_model_2, heart(list));
            assertEquals("4", count(list));

            FormServer.idleFor(600); // the heart takes taps again after 500 ms
            list.getChildAt(0).findViewById(R.id.ll_discover_item_feeds_like).performClick();
            // The accepted answer arrives asynchronously, so the test waits for the heart to
            // switch to the filled drawable ic_feed_epoxy_model.
            assertTrue(FormServer.await(() -> heart(list) == R.drawable.ic_feed_epoxy_model));
            // Exactly two posts were made, so the refused like was not sent again.
            assertEquals(2, server.forms.get("sns/feed/like").size());
            // The accepted like moves the count from 4 to 4 + 1 = 5.
            assertEquals("5", count(list));
        }
    }

    /** The feed on host showing one row: Ann's moment 31 (4 likes, not liked by me), as sns/feed/list answers it. */
    static RecyclerView annsMoment(FormServer server, RouterHostActivity host) throws InterruptedException {
        // The answer is registered before the fragment exists, so the page's first list request
        // already finds it.
        server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                + "{\"id\":31,\"content\":\"sea\",\"like_total\":4,\"is_like\":false,\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}");
        FeedsFragment page = new FeedsFragment();
        // commitNow creates the fragment's view at once, so requireView on the next line does not
        // throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // The list fills asynchronously; the test waits until one row is laid out.
        assertTrue(FormServer.await(() -> list.getChildCount() == 1));
        return list;
    }

    static int heart(RecyclerView list) {
        ImageView heart = list.getChildAt(0).findViewById(R.id.iv_discover_item_feeds_like);
        // Robolectric's shadow reports the resource id the drawable was created from, so the test
        // compares ids rather than Drawable objects.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    static String count(RecyclerView list) {
        View row = list.getChildAt(0);
        // The count is read as the TextView's text, so the asserts compare strings such as "4".
        return ((TextView) row.findViewById(R.id.tv_discover_item_feeds_like_count)).getText().toString();
    }
}
