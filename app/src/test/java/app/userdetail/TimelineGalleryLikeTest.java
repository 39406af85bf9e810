/*
 * Checks that liking and then unliking in the gallery opened from a timeline leaves the timeline's
 * moment as the server sent it. The timeline tab is loaded from a fake server with one moment that
 * has four likes and one photo. Tapping that photo pushes the gallery on the router host, where
 * the thumb button is tapped twice. Closing the gallery makes the tab publish a new feeds list,
 * and that list is inspected. AclManager.aclInfo is a static set by the test, so it is cleared
 * after each run.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import app.feed.FeedImageGalleryPage;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J2/H11: a moment's gallery opened from a timeline (route feedImageGallery with its result) hands back its like
 * state; liked and taken back there, the timeline's moment keeps its count (4) and stays unliked.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineGalleryLikeTest {

    @After
    public void dropAcl() {
        // A static ACL left set would carry into later tests run in the same JVM.
        AclManager.aclInfo = null;
    }

    @Test
    public void aLikeTakenBackInTheGalleryLeavesTheCount() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // An ACL with like_moment at 1, parsed with Gson from JSON; dropAcl resets it.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            // All three routes are answered before install, so the list load, the like and the
            // unlike all succeed. The moment starts with like_total 4 and no like by the viewer.
            server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":301,\"content\":\"At the beach\",\"timestamp\":1700000000,\"like_total\":4,"
                    + "\"photo_list\":[{\"id\":\"a\",\"url\":\"http://127.0.0.1:9/a.jpg\"}],"
                    + "\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\",\"sex\":2}}],\"page\":1,\"limit\":20}}")
                    .answer("sns/feed/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .answer("sns/feed/unlike", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            // Puts a route on the router's stack before the gallery is pushed over it.
            host.router().pushRoute("loading", null, null, null);
            UserTimelineFragment tab = new UserTimelineFragment();
            Bundle args = new Bundle();
            args.putLong("user_id", 77L);
            args.putBoolean("showSayHiBtn", true);
            tab.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // Waits for the first feeds value from the list request before the rows are read.
            FormServer.awaitMain(() -> tab.getViewModel().feeds.getValue() != null);

            ViewGroup photos = ListRows.laidOutRow(tab.recyclerView, 0).findViewById(R.id.imageFlow);
            photos.getChildAt(0).performClick();
            // The gallery is pushed asynchronously, so the test waits until it is found and has a
            // view.
            assertTrue(FormServer.await(() -> host.find(FeedImageGalleryPage.class) != null
                    && host.find(FeedImageGalleryPage.class).getView() != null));
            FeedImageGalleryPage gallery = host.find(FeedImageGalleryPage.class);
            TextView thumbUp = gallery.requireView().findViewById(R.id.thumb_up_btn);
            thumbUp.performClick();
            // Waiting also for the button to be clickable again keeps the second tap from being
            // made while the like is still in flight.
            FormServer.awaitMain(() -> server.lastForm("sns/feed/like") != null && gallery.alreadyThumbUp && thumbUp.isClickable());
            thumbUp.performClick();
            FormServer.awaitMain(() -> server.lastForm("sns/feed/unlike") != null && !gallery.alreadyThumbUp);
            // Keeps the current list so that the wait below can tell, by reference, when closing
            // the gallery has produced a new one.
            Object shown = tab.getViewModel().feeds.getValue();
            gallery.requireView().findViewById(R.id.close_button).performClick();

            FormServer.awaitMain(() -> tab.getViewModel().feeds.getValue() != shown);
            FeedsModel moment = tab.getViewModel().feeds.getValue().get(0);
            assertFalse(moment.getUserIsThumbUp());
            // A like followed by an unlike nets zero, so the count stays at the served like_total
            // of 4.
            assertEquals(4L, moment.getThumbUpCount());
        }
    }
}
