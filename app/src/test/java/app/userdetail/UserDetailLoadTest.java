/*
 * Loads one user's detail through UserPageViewModel against a fake server, then checks the request
 * form and the LiveData values the answer fills. The server is installed before each test and
 * closed after it.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;
import org.junit.Before;

/** Another user's page (J1): without a cached detail the page asks user/titan/detail for the user and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserDetailLoadTest {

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
    public void theUsersDetailIsLoadedAndShown() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\",\"is_liked\":true,\"is_followed\":false},"
                + "\"photo_list1\":[],\"gift_list\":null,\"in_black_list\":true,\"next_user_id\":78}}");
        UserPageViewModel model = new UserPageViewModel();

        // No cached detail is passed, so initData has to fetch. The last argument goes out as the
        // request's source field.
        model.initData(77L, null, "feed");
        FormServer.awaitMain(() -> model.getUserInfo().getValue() != null);

        // The sid is not set in this class; it comes from whatever session the test environment
        // holds.
        assertEquals("sid-7", server.form("user/titan/detail").get("sid"));
        assertEquals("77", server.form("user/titan/detail").get("user_id"));
        assertEquals("feed", server.form("user/titan/detail").get("source"));
        assertEquals("Gus", model.getUserInfo().getValue().getNickname());
        // is_liked true in the answer becomes the liked value.
        assertEquals(Boolean.TRUE, model.getLiked().getValue());
        // in_black_list true in the answer is what isBlocked reports.
        assertEquals(Boolean.TRUE, model.isBlocked().getValue());
        // A null gift_list in the answer still yields an empty, non-null list of gift records.
        assertTrue(model.getGiftRecords().getValue().isEmpty());
    }
}
