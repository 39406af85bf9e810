package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat2.ChatRepo;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.ListRows;
import testsupport.RouterHost;

/**
 * C1: the messages tab lists the conversations the IM server answers PT_ChatList with, newest first, with their unread
 * total; a row's time is its last message's, which the server gives in seconds, as every send_time, and reads as the
 * chat row shows it (formatTimestamp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatListFromServerTest extends ImServerTestBase {
    static Chat chat(long id, long peer, String name, long lastTime, long unread) {
        return Chat.newBuilder().setChatId(id).setMasterUserId(42).setLastMessageTime(lastTime).setUnreadTotal(unread)
                .setUser(UserInfo.newBuilder().setUserId(peer).setNickname(name)).build();
    }

    @Test
    public void theMessagesTabShowsTheServersChatList() throws Exception {
        im.chat(chat(9, 77, "Lin", 100, 2)).chat(chat(10, 78, "Mei", 300, 1)).chat(chat(11, 79, "Yu", 200, 0));
        ChatRepo.INSTANCE.getUnreadTotalLiveData().observeForever(total -> { });
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // The chat tab's "messages" page, as the home page hosts it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        assertTrue(FormServer.await(() -> host.find(ChatListPage.class) != null
                && host.find(ChatListPage.class).chatList != null && host.find(ChatListPage.class).chatList.size() == 3));
        ChatListPage page = host.find(ChatListPage.class);

        List<String> names = new ArrayList<>();
        for (Chat c : page.chatList) names.add(c.getUser().getNickname());
        assertEquals(List.of("Mei", "Yu", "Lin"), names);
        RecyclerView list = page.getView().findViewById(R.id.left_recycler);
        assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3));
        assertEquals(Integer.valueOf(3), ChatRepo.INSTANCE.getUnreadTotalLiveData().getValue());
        assertTrue(im.of(PackageType.PT_ChatList).size() >= 1);
    }

    /** The whole list comes in one answer: pulling it up at its end loads nothing and leaves pull-to-refresh working. */
    @Test
    public void pullingUpAtTheEndLeavesPullToRefreshWorking() throws Exception {
        im.chat(chat(9, 77, "Lin", 100, 0));
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        assertTrue(FormServer.await(() -> host.find(ChatListPage.class).chatList != null));
        ChatListPage page = host.find(ChatListPage.class);
        FormServer.idleFor(500);
        int asked = im.of(PackageType.PT_ChatList).size();

        // the user pulls the list up at its end, then down
        assertTrue(page.refreshLayout.autoLoadMore(0, 1, 1f, false));
        FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
        assertTrue(page.refreshLayout.autoRefresh());

        FormServer.awaitMain(() -> im.of(PackageType.PT_ChatList).size() > asked);
    }

    @Test
    public void aRowShowsWhenItsLastMessageCame() throws Exception {
        im.chat(chat(9, 77, "Lin", 1_700_000_000L, 1));
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        RecyclerView list = host.find(ChatListPage.class).requireView().findViewById(R.id.left_recycler);
        // As the chat row (SessionItemModel) shows a time of an earlier day.
        String shown = new SimpleDateFormat("HH:mm dd/MM").format(new Date(1_700_000_000_000L));
        // The list an earlier test of this class left in ChatRepo shows until the server's answer replaces it.
        FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && shown.equals(timeOf(list)));
        assertEquals(shown, timeOf(list));
    }

    private static String timeOf(RecyclerView list) {
        return ((TextView) ListRows.laidOutRow(list, 0).findViewById(R.id.chat_item_time)).getText().toString();
    }
}
