package chat.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatCT_Text;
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
 * D18 with two chats open: Mia's chat opened over Lin's (the `session` route, as a user page's chat button opens it
 * over the chat it came from). Lin's gift plays over Lin's chat only; Mia's open chat plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class GiftInOtherChatTest extends ImServerTestBase {
    @Test
    public void linsGiftDoesNotPlayOverMiasChat() throws Exception {
        ShopRoseGift.serve(boot);
        Chat mia = Chat.newBuilder().setChatId(10).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(78).setNickname("Mia")).build();
        im.chat(mia, ChatMessage.newBuilder().setChatId(10).setMessageId(600).setSenderId(78).setReceiverId(42)
                .setType(ChatMessageType.CMT_Text).setSendTime(1_700_000_000L)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("hey"))).build());
        ChatSessionPage lin = im.openChatWithLin(boot);
        RouterHost host = (RouterHost) lin.requireActivity();
        host.router().pushRoute("session", Map.of("chat", mia.toByteArray()), null, null);
        ChatSessionPage[] miaPage = new ChatSessionPage[1];
        assertTrue(FormServer.await(() -> {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ChatSessionPage && fragment != lin && fragment.getView() != null) {
                    miaPage[0] = (ChatSessionPage) fragment;
                }
            }
            return miaPage[0] != null && miaPage[0].getViewModel().messages.getValue() != null
                    && miaPage[0].getViewModel().messages.getValue().stream().anyMatch(m -> m.getMessageId() == 600);
        }));

        // Lin sends a rose in her chat (chat 9): the server stores it and pushes it
        ChatMessage gift = ImServer.fromLin(501, ChatMessageType.CMT_Gift).setSendTime(System.currentTimeMillis() / 1000 + 1)
                .setContent(ChatMessageContent.newBuilder().setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(1)))
                .build();
        im.messages.get(9L).add(gift);
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(gift).build());

        View linLayer = lin.requireView().findViewById(R.id.giftContainer);
        View miaLayer = miaPage[0].requireView().findViewById(R.id.giftContainer);
        boolean[] playedOverMia = {false};
        // Lin's chat plays the rose, then its layer goes; Mia's layer is watched all along
        FormServer.awaitMain(() -> {
            playedOverMia[0] |= miaLayer.getVisibility() == View.VISIBLE;
            return linLayer.getVisibility() == View.VISIBLE;
        });
        FormServer.awaitMain(() -> {
            playedOverMia[0] |= miaLayer.getVisibility() == View.VISIBLE;
            return linLayer.getVisibility() == View.GONE;
        });
        assertFalse("Lin's gift played over Mia's chat", playedOverMia[0]);
    }
}
