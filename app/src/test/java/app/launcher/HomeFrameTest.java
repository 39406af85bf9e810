package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.ChatPage;
import app.chat2.ChatRepo;
import app.me.MePage;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.CusBottomBar;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * A6: the home frame (route "home") in the router MainActivity builds, its unread counts wired as MainActivity's
 * onCreate wires them after the signing check. It opens on the tab last chosen (TabViewModel), under a bottom bar of
 * four tabs; a tab's tap shows its page in homeContainer and is kept. The chat tab's badge shows the unread total of
 * the chat list the IM server answers, off the chat tab its avatar shows, and both go once the chats are read. Back
 * asks "askExit".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class HomeFrameTest extends ImServerTestBase {

    static Chat chat(long id, long peer, String name, long unread) {
        return Chat.newBuilder().setChatId(id).setMasterUserId(42).setLastMessageTime(100 + id).setUnreadTotal(unread)
                .setUser(UserInfo.newBuilder().setUserId(peer).setNickname(name)).build();
    }

    @Test
    public void theTabsShowTheirPagesAndTheChatBadgeFollowsTheUnreadChats() throws Exception {
        im.chat(chat(9, 77, "Lin", 2)).chat(chat(10, 78, "Mei", 1));
        RouterHost host = HomeFrameHost.start(im, boot, "me");
        TabViewModel tabs = new ViewModelProvider(host).get(TabViewModel.class);
        HomePage home = host.find(HomePage.class);
        assertTrue(FormServer.await(() -> HomeFrameHost.shown(home, MePage.class) != null));
        CusBottomBar bar = home.requireView().findViewById(R.id.bottomBar);
        ViewGroup items = bar.itemContainer;
        assertEquals(4, items.getChildCount());
        String[] titles = {"首页", "发现", "消息", "我的"};
        for (int i = 0; i < 4; i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(i == 3, title.isSelected());
        }
        TextView badge = home.requireView().findViewById(R.id.chatBadge);
        assertEquals(View.GONE, badge.getVisibility());

        // The chat tab: its page, whose message list loads the server's chats (2 + 1 unread) into ChatRepo.
        items.getChildAt(2).performClick();
        assertTrue(FormServer.await(() -> HomeFrameHost.shown(home, ChatPage.class) != null && HomeFrameHost.shown(home, MePage.class) == null));
        assertEquals("chat", tabs.getSelectedTab().getValue());
        assertTrue(((TextView) items.getChildAt(2).findViewById(R.id.title)).isSelected());
        assertEquals(Boolean.TRUE, home.homeViewModel.getValue().chatSelected.getValue());
        assertTrue(FormServer.await(() -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText())));

        items.getChildAt(3).performClick();
        assertTrue(FormServer.await(() -> HomeFrameHost.shown(home, MePage.class) != null && HomeFrameHost.shown(home, ChatPage.class) == null));
        assertEquals("me", tabs.getSelectedTab().getValue());
        // Off the chat tab, the newest unread chat's avatar shows on it
        View avatar = home.requireView().findViewById(R.id.unreadAvatar);
        assertTrue(FormServer.await(() -> avatar.getVisibility() == View.VISIBLE));

        // Read elsewhere: the list the app reloads on resume has no unread chats left, and the badge goes.
        im.chat(chat(9, 77, "Lin", 0)).chat(chat(10, 78, "Mei", 0));
        ChatRepo.INSTANCE.syncOnResume();
        assertTrue(FormServer.await(() -> badge.getVisibility() == View.GONE && avatar.getVisibility() != View.VISIBLE));

        host.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(FormServer.await(() -> host.find(AskExitDialog.class) != null));
    }
}
