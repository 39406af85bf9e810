/*
 * Runs WhoLikeMeViewModel on its own against a local server, then checks the form it sends and the
 * list it publishes. The server is installed before the test and closed after it, and the test
 * waits on the main looper until the users LiveData is set.
 */
package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import org.junit.Before;

/** Who likes me (K2): a refresh asks sns/like_me_list for page 1 and lists the users who like me. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WhoLikeMeListTest {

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
    public void aRefreshLoadsTheUsersWhoLikeMe() throws Exception {
        // Only one user is answered, so the size check and the id 41 tie the published list to
        // this answer.
        server.answer("sns/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":41,\"nickname\":\"Eve\",\"is_following\":false}],\"page\":1,\"limit\":20}}");
        WhoLikeMeViewModel model = new WhoLikeMeViewModel();

        model.refresh();
        FormServer.awaitMain(() -> model.getUsers().getValue() != null);

        // This class stores no sid, so this check relies on the login store already holding sid-7.
        assertEquals("sid-7", server.form("sns/like_me_list").get("sid"));
        assertEquals("1", server.form("sns/like_me_list").get("page"));
        List<UserInfo> users = model.getUsers().getValue();
        assertEquals(1, users.size());
        assertEquals(41L, users.get(0).getUserId());
        // A successful load must leave the error LiveData null.
        assertNull(model.getError().getValue());
    }
}
