package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.login.LoginManager;
import app.pay.vip.VipModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D6 from the chat's WeChat request fab: a woman's chat with a man without VIP and no swap yet fades the fab in
 * (ExchangeFabVisibilityCoroutine, 2 s after opening), and a tap on it runs the WeChat guide exchange, whose EX_WX
 * charge opens the VIP sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class WeChatRequestFabTest extends ImServerTestBase {
    @Test
    public void theShownFabAsksForTheSwap() throws Exception {
        boot.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"nickname\":\"Eve\",\"gender\":2}}}");
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        AclManager.aclInfo = new Gson().fromJson("{\"exchange_wechat\":1}", AclInfo.class);
        RouterHost host = LockedChatUnlockTest.openWithVipShop(im, boot, chat, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c)));
        assertTrue(LoginManager.isFemale());
        ChatSessionPage page = host.find(ChatSessionPage.class);

        View fab = page.requireView().findViewById(R.id.button_request_wx);
        FormServer.awaitMain(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();

        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        assertEquals("EX_WX", host.find(VipModal.class).requireArguments().getString("style"));
    }
}
