/*
 * Checks TimeLineViewModel.refresh on its own. For user 77 it posts user_id 77 and page 1 to
 * sns/feed/list_by_user, fills feeds with the two stubbed moments in reply order, and leaves
 * failure null. A new FormServer is installed before each test and closed after it.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;
import org.junit.Before;

/** The user's moments timeline (J2): a refresh asks sns/feed/list_by_user for the user's first page and lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserTimelineTest {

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
    public void aRefreshLoadsTheUsersFirstPageOfMoments() throws Exception {
        server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":301,\"content\":\"At the beach\",\"timestamp\":1700000000,\"like_total\":4},"
                + "{\"id\":302,\"content\":\"Coffee\",\"timestamp\":1700000100,\"like_total\":0}],\"page\":1,\"limit\":20}}");
        TimeLineViewModel model = new TimeLineViewModel();

        model.refresh(77L);
        // refresh returns before the reply arrives, and feeds stays null until the list is set, so
        // the test polls on the main looper.
        FormServer.awaitMain(() -> model.feeds.getValue() != null);

        assertEquals("77", server.form("sns/feed/list_by_user").get("user_id"));
        assertEquals("1", server.form("sns/feed/list_by_user").get("page"));
        assertEquals(2, model.feeds.getValue().size());
        // Reply order is kept: the first item is id 301, and the second has the content Coffee.
        assertEquals(301L, model.feeds.getValue().get(0).getFeedId());
        assertEquals("Coffee", model.feeds.getValue().get(1).getContent());
        assertNull(model.getFailure().getValue());
    }
}
