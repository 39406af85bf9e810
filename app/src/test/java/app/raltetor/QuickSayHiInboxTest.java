/*
 * Exercises RalteTorViewModel directly, with no page. A load against the FormServer fills the user
 * list, the loading flag and the unread count, and sayHi on one id flips only that user's greeted
 * flag. The server is installed before the test and closed after it.
 */
package app.raltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;
import org.junit.Before;

/** Quick say-hi inbox (K6): the page lists the new VIP users, and greeting one marks only that user as greeted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuickSayHiInboxTest {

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
    public void theUsersLoadAndAGreetedUserIsMarked() throws Exception {
        server.answer("user/titan/latest_boy_vip", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":61,\"nickname\":\"Jo\"},{\"user_id\":62,\"nickname\":\"Kim\"}],"
                + "\"allow_say_hi\":true,\"count_down_time\":3}}");
        RalteTorViewModel model = new RalteTorViewModel();

        model.doRealLoad();
        FormServer.awaitMain(() -> model.getUserList().getValue() != null);
        assertEquals("sid-7", server.form("user/titan/latest_boy_vip").get("sid"));
        assertEquals(2, model.getUserList().getValue().size());
        assertEquals(Boolean.TRUE, model.getLoading().getValue());
        // The unread count comes out as 3, the answer's count_down_time, not the 2 users listed.
        assertEquals(Integer.valueOf(3), model.getUnreadCount().getValue());

        // Greets user 62 in row 1; user 61 in row 0 must stay ungreeted.
        model.sayHi(62L);
        FormServer.awaitMain(() -> model.getUserList().getValue().get(1).getHasSayHi());
        assertFalse(model.getUserList().getValue().get(0).getHasSayHi());
        assertTrue(model.getUserList().getValue().get(1).getHasSayHi());
    }
}
