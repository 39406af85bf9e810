/*
 * Drives the chat's gift button against stubbed servers and expects a refused gift to open the
 * coins sheet. The IM test server holds chat 9 with peer 77, the shop config offers gift g1, and
 * the API stub refuses sns/send_gift with code 60041. The chat page is pushed on a themed
 * RouterHost, and the gift button opens GiftPanelFragment, whose send button posts the gift. The
 * test then expects CoinsModal, a posted form naming gift, peer and chat, and no chat message send
 * package at the IM server.
 */
package chat.session;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.Gson;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import app.gift.panel.GiftPanelFragment;
import app.pay.coins.CoinsModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * D8: the chat's gift button opens the gift panel for the peer and this chat; a gift the server refuses for want of
 * coins opens the coins sheet (the charge gate) and nothing reaches the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatGiftButtonTest extends ImServerTestBase {
    @Test
    public void theGiftButtonSendsToThePeerAndARefusedChargeOpensTheCoinsSheet() throws Exception {
        // Chat id 9 and peer id 77 are the values the send_gift form is checked for below.
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        // The shop config is set straight on ConfigManager with one gift, g1 at price 10, and one
        // coin product. g1 is the id the form must carry.
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\"}],"
                + "\"gifts\":[{\"gift_id\":\"g1\",\"name\":\"Rose\",\"price\":10,\"serial_number\":\"s1\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6}]}}", ShopConf.class));
        // gift_list answers an empty list. send_gift answers result 0 with code 60041 and "not
        // enough coins", the refusal this test expects to lead to the coins sheet. install() is
        // called once both answers are chained.
        boot.answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[]}}")
                .answer("sns/send_gift", "{\"result\":0,\"code\":60041,\"msg\":\"not enough coins\"}")
                .install();
        RouterHost host = ThemedRouterHost.start();
        // Route "session" takes the chat as its serialized protobuf bytes under the key "chat".
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // The test waits for the view model's chat value so that the button is tapped only after
        // the chat has loaded.
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        page.requireView().findViewById(R.id.floatGiftButton).performClick();
        // The wait covers the panel's view as well, because requireView below needs it.
        assertTrue(FormServer.await(() -> host.find(GiftPanelFragment.class) != null
                && host.find(GiftPanelFragment.class).getView() != null));
        View panel = host.find(GiftPanelFragment.class).requireView();
        panel.findViewById(R.id.sendView).performClick();

        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null));
        // The last form posted to send_gift doubles as the assertion message, so a failure prints
        // what was sent.
        String form = boot.lastForm("sns/send_gift");
        assertTrue(form, form.contains("gift_id=g1") && form.contains("user_id=77") && form.contains("chat_id=9"));
        // No PT_ChatMessageSend reached the IM server, so the refused gift put nothing into the
        // chat.
        assertTrue(im.of(pb.base.PackageType.PT_ChatMessageSend).isEmpty());
    }
}
