/*
 * Loads user 9's moments into a TimeLineViewModel from a canned sns/feed/list_by_user answer with
 * two moments, 501 and 502, then deletes the first. The test waits on the feeds LiveData twice:
 * first for any value, then for the list to shrink to one. It then checks the sns/feed/remove form
 * (feed_id 501 and the sid) and that the moment left is 502.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import app.userdetail.TimeLineViewModel;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import testsupport.FormServer;
import org.junit.Before;

/**
 * Delete my moment (H13): deleting posts sns/feed/remove with the moment's id, and once the server
 * accepts, the moment leaves the shown list while the others stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DeleteMomentTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    @Test
    public void deletingAMomentRemovesItOnTheServerAndFromTheList() throws Exception {
        server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":501,\"content\":\"Old post\",\"timestamp\":1700000000,\"like_total\":1},"
                + "{\"id\":502,\"content\":\"Keep me\",\"timestamp\":1700000100,\"like_total\":0}],\"page\":1,\"limit\":20}}");
        server.answer("sns/feed/remove", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}");
        TimeLineViewModel model = new TimeLineViewModel();
        model.refresh(9L);
        // feeds stays null until the first answer is posted, so a non-null value marks the load as
        // done.
        FormServer.awaitMain(() -> model.feeds.getValue() != null);
        // The first item is 501, in the answer's order.
        FeedsModel first = model.feeds.getValue().get(0);

        model.deleteFeed(first);
        // Waiting for a size of 1 covers both the server's acceptance and the model dropping the
        // moment.
        FormServer.awaitMain(() -> model.feeds.getValue().size() == 1);

        assertEquals("501", server.form("sns/feed/remove").get("feed_id"));
        assertEquals("sid-7", server.form("sns/feed/remove").get("sid"));
        // Only 502 is left, so the model removed the deleted moment rather than the first row
        // regardless of id.
        assertEquals(502L, model.feeds.getValue().get(0).getFeedId());
    }
}
