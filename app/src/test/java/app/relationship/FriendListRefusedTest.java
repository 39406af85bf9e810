package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import testsupport.FormServer;

/**
 * Friends tab (K1), refused: a pull-to-refresh the server refuses shows its message, keeps the friends and ends the
 * refresh (FriendViewModel's error, the page's error observer). Its own class: SocialApi's
 * client keeps the first server's service for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendListRefusedTest extends HostedPageTestBase {

    @Test
    public void aRefusedRefreshShowsTheServersMessageAndKeepsTheFriends() throws Exception {
        server.answer("sns/friend_list", FriendListTest.TWO_FRIENDS, "{\"code\":5003,\"result\":0,\"msg\":\"Service busy\"}");
        FriendListFragment page = FriendListTest.openWithFriends();

        assertTrue(page.refreshLayout.autoRefresh());
        FormServer.awaitMain(() -> "Service busy".equals(FormServer.toast()));
        assertEquals("1", server.form("sns/friend_list").get("page"));
        FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
        assertNotNull(page.getFriendViewModel().error.getValue());
        assertEquals(2, page.getFriendViewModel().friends.getValue().size());
    }
}
