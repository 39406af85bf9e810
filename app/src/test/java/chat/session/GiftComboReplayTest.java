package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
 * D8 gift combo: a gift I send in the open chat shows the combo view (GiftDoubleHitController's onDone), and a tap on
 * it sends the same gift again to the peer in this chat (ReplayLastGiftClickListener → sns/send_gift).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class GiftComboReplayTest extends ImServerTestBase {
    @Test
    public void theShownComboSendsTheGiftAgain() throws Exception {
        ShopRoseGift.serve(boot);
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, ImServer.fromLin(500, ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(pb.chat.ChatCT_Text.newBuilder().setText("hi"))).build());
        im.connectApp(boot);
        boot.answer("sns/send_gift", "{\"result\":0,\"code\":1,\"msg\":\"busy\"}").install();

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null
                && host.find(ChatSessionPage.class).getView() != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // its history (message 500) is in before the push, so the push finds a newer message and reloads the chat
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1));
        View combo = page.requireView().findViewById(R.id.doubleHitView);
        assertEquals(View.GONE, combo.getVisibility());

        // my rose, sent from elsewhere: the server stores it and pushes it to the open chat
        ChatMessage gift = ChatMessage.newBuilder().setChatId(9).setMessageId(501).setSenderId(42).setReceiverId(77)
                .setIsMe(true).setUser(UserInfo.newBuilder().setUserId(42)).setReceiver(UserInfo.newBuilder().setUserId(77))
                .setType(ChatMessageType.CMT_Gift).setSendTime(System.currentTimeMillis() / 1000 + 1)
                .setContent(ChatMessageContent.newBuilder().setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(1)))
                .build();
        im.messages.get(9L).add(gift);
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(gift).build());
        FormServer.awaitMain(() -> combo.getVisibility() == View.VISIBLE);

        combo.performClick();
        assertTrue(FormServer.await(() -> boot.lastForm("sns/send_gift") != null));
        String form = boot.lastForm("sns/send_gift");
        assertTrue(form, form.contains("gift_id=rose") && form.contains("user_id=77") && form.contains("chat_id=9"));
    }
}
