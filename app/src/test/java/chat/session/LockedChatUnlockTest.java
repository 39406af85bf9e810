package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.Gson;
import java.util.Map;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import app.pay.vip.VipModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatLockInfo;
import pb.chat.ChatLockNecessity;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * D13: a locked chat shows the blur mask with the inputs off; its unlock button opens the VIP sheet for the chat
 * charge, and closing the sheet unpaid keeps the chat locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class LockedChatUnlockTest extends ImServerTestBase {
    @Test
    public void aRefusedUnlockKeepsTheMask() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setLockInfo(ChatLockInfo.newBuilder().setLock(true).setType(ChatLockNecessity.CLN_VIP)).build();
        RouterHost host = openWithVipShop(im, boot, chat);
        ChatSessionPage page = host.find(ChatSessionPage.class);
        View mask = page.requireView().findViewById(R.id.masking);
        assertTrue(FormServer.await(() -> mask.getVisibility() == View.VISIBLE));
        // the field the user types in and the send button are off
        assertFalse(page.requireView().findViewById(R.id.editMessage).isEnabled());
        assertFalse(page.requireView().findViewById(R.id.send_message_btn).isEnabled());

        page.requireView().findViewById(R.id.chat_coins_btn).performClick();
        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        assertEquals("CHAT", host.find(VipModal.class).requireArguments().getString("style"));
        host.find(VipModal.class).onBackPressed();

        assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
        FormServer.idleFor(500);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertFalse(page.requireView().findViewById(R.id.editMessage).isEnabled());
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
    }

    /** Chat's page on a themed RouterHost, the IM server holding the chat and the shop offering one VIP plan. */
    static RouterHost openWithVipShop(ImServer im, FormServer boot, Chat chat) throws Exception {
        return openWithVipShop(im, boot, chat, () -> null);
    }

    /** The same, with {@code signIn} run once the API server is installed, before the chat opens. */
    static RouterHost openWithVipShop(ImServer im, FormServer boot, Chat chat, Callable<?> signIn) throws Exception {
        im.chat(chat);
        im.connectApp(boot);
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
        boot.install();
        signIn.call();
        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        return host;
    }
}
