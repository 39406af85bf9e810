/*
 * Builds two chats on the fake IM server, one with a text last message (Lin) and one without
 * (Mei), and shows them in a ChatListPage. It then rebinds Lin's laid-out row at Mei's adapter
 * position, as recycling would. The checks require that this rebind replaces the name and clears
 * the message text instead of leaving "hello" behind.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.ListRows;
import testsupport.RouterHost;

/**
 * C1: a chat row recycled for a chat without a last message (ChatListController leaves its text unset when the chat
 * has a last-message time) showed the text of the chat the row held before; it shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatRowRecycleTest extends ImServerTestBase {
    @Test
    public void aRecycledRowShowsNoTextOfTheChatItHeldBefore() throws Exception {
        // Lin's last message carries the text "hello", and its send time 200 equals the chat's
        // last-message time, so Lin's row gets a message text.
        ChatMessage hello = ImServer.fromLin(500, ChatMessageType.CMT_Text).setSendTime(200)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("hello"))).build();
        im.chat(Chat.newBuilder().setChatId(9).setMasterUserId(42).setLastMessageTime(200).setLastMessage(hello)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build());
        // Mei's chat has a last-message time but no last message. With time 100, below Lin's 200,
        // it sorts second, which makes it adapter position 1 in the rebind below.
        im.chat(Chat.newBuilder().setChatId(10).setMasterUserId(42).setLastMessageTime(100)
                .setUser(UserInfo.newBuilder().setUserId(78).setNickname("Mei")).build());
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        RecyclerView list = host.find(ChatListPage.class).requireView().findViewById(R.id.left_recycler);
        // Rows load asynchronously after the IM connection, so the test waits until the adapter
        // holds both chats before it takes a row.
        assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        View linRow = ListRows.laidOutRow(list, 0);
        assertEquals("hello", text(linRow, R.id.chat_item_message));
        // As the list does when Lin's row is reused for Mei's chat.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(linRow), 1);
        assertEquals("Mei", text(linRow, R.id.chat_item_name));
        // An empty string, not "hello", shows that the text was reset for a chat that has no last
        // message.
        assertEquals("", text(linRow, R.id.chat_item_message));
    }

    /**
     * Reads the text of one child view of a row by id; the cast requires that the id names a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
