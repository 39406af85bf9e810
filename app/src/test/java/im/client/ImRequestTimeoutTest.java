/*
 * Checks that a chat-list request the IM server never answers ends on the client's timeout instead
 * of hanging. One chat is seeded on the fake IM server, the app connects, and ChatListPage is
 * shown until it holds that chat. After the page settles, PT_ChatList is silenced and a
 * pull-to-refresh is started. The test waits for the refresh's own request, confirms the refresh
 * is still spinning past 10 s, then times how long it takes to stop. Finally it checks that the
 * list and the connection are unchanged.
 */
package im.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.ChatListPage;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * An IM request the server never answers fails after the client's 15 s timeout instead of hanging: the chat list's
 * pull-to-refresh keeps spinning while PT_ChatList waits, then stops, and the list keeps what it showed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ImRequestTimeoutTest extends ImServerTestBase {
    @Test
    public void anUnansweredChatListRefreshStopsAfterTheTimeout() throws Exception {
        im.chat(Chat.newBuilder().setChatId(9).setMasterUserId(42).setLastMessageTime(100)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build());
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        // Waits for the page's first load, so the single seeded chat is what the unanswered
        // refresh must leave in place.
        assertTrue(FormServer.await(() -> host.find(ChatListPage.class) != null
                && host.find(ChatListPage.class).chatList != null && host.find(ChatListPage.class).chatList.size() == 1));
        ChatListPage page = host.find(ChatListPage.class);
        SmartRefreshLayout refresh = find(page.requireView(), SmartRefreshLayout.class);
        assertNotNull(refresh);
        FormServer.idleFor(500);
        // Counted before silencing, so the wait below can pick out the refresh's own request: if
        // one PT_ChatList went out when the page opened, the refresh must make it two.
        int asked = im.of(PackageType.PT_ChatList).size();
        im.silence(PackageType.PT_ChatList);

        // autoRefresh returns true when it starts a refresh; with the request silenced, the layout
        // should stay in Refreshing until the timeout.
        assertTrue(refresh.autoRefresh());
        FormServer.awaitMain(() -> im.of(PackageType.PT_ChatList).size() == asked + 1);
        long sent = System.currentTimeMillis();
        // The clock starts when the request is seen to go out, not when autoRefresh was called, so
        // the measured wait is the request's own.
        FormServer.awaitMain(() -> System.currentTimeMillis() - sent > 10_000);
        assertEquals(RefreshState.Refreshing, refresh.getState());

        FormServer.awaitMain(() -> refresh.getState() == RefreshState.None);
        long waited = System.currentTimeMillis() - sent;
        // The window of 14 000 to 20 000 ms accepts a 15 s timeout plus scheduling slack, and
        // rejects both an early stop and a hang.
        assertTrue("stopped after " + waited + " ms", waited >= 14_000 && waited < 20_000);
        assertEquals(1, page.chatList.size());
        assertEquals("Lin", page.chatList.get(0).getUser().getNickname());
        // A timed-out request must not drop the IM connection.
        assertTrue(ClientManager.getInstance().isConnected());
    }

    /**
     * Depth-first, pre-order search of the view tree that includes the root itself; it returns the
     * first match of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
