/*
 * Loads one conversation for a female user through the fake IM server and checks how its row and
 * the tab render. The chat's last message is a received video call from the peer, its unread total
 * is 120, and the peer is online, calling and marked for the coin icon. The profile answer's
 * gender 2 makes LoginManager report female. After the page is added to a plain RouterHost, each
 * poll measures and lays out the RecyclerView at 1080 by 1920 until it holds exactly one row.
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

import app.login.LoginManager;
import cn.jalvatra.android.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pb.chat.Chat;
import pb.chat.ChatCT_Call;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * C1's rows as a woman sees them: a call as the last message reads as an incoming call ("[来电]", App's label), more
 * than 99 unread read "99+", and the peer's online dot, "in a call" mark and coins mark show; the tab gives her the
 * greeting fab, not the men's match fab or quick VIP entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class WomanChatRowsTest extends ImServerTestBase {
    @Test
    public void aWomansRowShowsTheCallLabelUnreadAndHerPeersState() throws Exception {
        // This UserInfo is both the chat's user and the call's sender, so the row's online,
        // calling and coin marks come from its three flags.
        UserInfo lin = UserInfo.newBuilder().setUserId(77).setNickname("Lin").setSex(1)
                .setOnline(true).setIsCalling(true).setShowCoinIcon(true).build();
        // A video call sent by the peer to user 42 with received status and a length of 125
        // seconds; the row must show only the call label for it.
        ChatMessage incomingCall = ChatMessage.newBuilder().setChatId(9).setMessageId(301).setType(ChatMessageType.CMT_Call)
                .setSenderId(77).setReceiverId(42).setSendTime(1_700_000_000L)
                .setUser(lin).setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Eve").setSex(2))
                .setContent(ChatMessageContent.newBuilder().setCall(ChatCT_Call.newBuilder().setIsVideo(true)
                        .setStatus(ChatCallStatus.CallStatus_Received).setEndStatus(ChatCallStatus.CallStatus_Normal)
                        .setTimeLength(125))).build();
        // An unread total of 120 is above 99, so the badge must read 99+.
        im.chat(Chat.newBuilder().setChatId(9).setMasterUserId(42).setLastMessageTime(1_700_000_000L)
                .setUnreadTotal(120).setUser(lin).setLastMessage(incomingCall).build());
        // The IM connection comes up before the profile answer is installed, and runBlocking waits
        // for getLoginInfo, so the female flag is set before the page is built.
        im.connectApp(boot);
        boot.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"nickname\":\"Eve\",\"gender\":2}}}").install();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
        assertTrue(LoginManager.isFemale());

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        View page = host.find(ChatListPage.class).requireView();
        RecyclerView rows = page.findViewById(R.id.left_recycler);
        // Each poll measures and lays out the list again, so rows bound after later adapter
        // updates become child views; one child means the single chat is shown.
        assertTrue(FormServer.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() == 1;
        }));

        View row = rows.getChildAt(0);
        assertEquals("Lin", text(row, R.id.chat_item_name));
        assertEquals("[来电]", text(row, R.id.chat_item_message));
        assertEquals("99+", text(row, R.id.chat_item_badge));
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_badge).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_online).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_calling).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_coins).getVisibility());
        // For a female user the greeting fab shows, while the match fab and the quick VIP entry
        // stay gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.woman_fab).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.callFabView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.quick_charge_vip).getVisibility());
    }

    /**
     * Reads the text of a view in the row; the id must belong to a TextView, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
