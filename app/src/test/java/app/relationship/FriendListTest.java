package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;

/** Relationship page, friends tab (K1): a refresh asks sns/friend_list for page 1 and shows the friends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendListTest {

    @Test
    public void aRefreshLoadsTheFirstPageOfFriends() throws Exception {
        LocalServer.answer("sns/friend_list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\",\"is_friend\":true},"
                + "{\"user_id\":12,\"nickname\":\"Bo\",\"is_friend\":true}],\"page\":1,\"limit\":20}}");
        FriendViewModel model = new FriendViewModel();

        model.refresh();
        LocalServer.awaitMain(() -> model.friends.getValue() != null);

        assertEquals("sid-7", LocalServer.form("sns/friend_list").get("sid"));
        assertEquals("1", LocalServer.form("sns/friend_list").get("page"));
        List<UserInfo> friends = model.friends.getValue();
        assertEquals(2, friends.size());
        assertEquals(11L, friends.get(0).getUserId());
        assertEquals("Bo", friends.get(1).getNickname());
        assertNull(model.error.getValue());
    }
}
