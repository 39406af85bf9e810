package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.chat.ChatPushNewMessageResponse;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D18: a gift the peer sends while the chat is open plays over the chat: the gift layer shows the shop's image of
 * that gift, and goes once the gift has played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ReceivedGiftShowTest extends ImServerTestBase {
    @Test
    public void aGiftFromThePeerPlaysOverTheOpenChat() throws Exception {
        List<String> fetched = ShopRoseGift.serve(boot);
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // (a chat with history: the first message of an empty chat, pushed, did not reach the open page here)
        im.chat(chat, ImServer.fromLin(500, ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(pb.chat.ChatCT_Text.newBuilder().setText("hi"))).build());
        im.connectApp(boot);

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null
                && host.find(ChatSessionPage.class).getView() != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // its history (message 500) is in before the push, so the push finds a newer message and reloads the chat
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1));
        View layer = page.requireView().findViewById(R.id.giftContainer);
        assertEquals(View.GONE, layer.getVisibility());

        // the peer sends a rose: the server stores it and pushes it
        ChatMessage gift = ImServer.fromLin(501, ChatMessageType.CMT_Gift).setSendTime(System.currentTimeMillis() / 1000 + 1)
                .setContent(ChatMessageContent.newBuilder().setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(1)))
                .build();
        im.messages.get(9L).add(gift);
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(gift).build());

        FormServer.awaitMain(() -> layer.getVisibility() == View.VISIBLE && fetched.contains("/gifts/rose.png"));
        // played once, the gift leaves the queue and the layer goes
        FormServer.awaitMain(() -> layer.getVisibility() == View.GONE);
    }
}
