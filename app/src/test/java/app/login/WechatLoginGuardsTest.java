package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigManager;
import app.wxpay.WxApi;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ThirdPlatform;
import cn.jalvatra.android.config.WeChatConfig;
import pub.fury.wechat.wxapi.WXEntryActivity;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * B4 rules on the phone-login page's WeChat button: without the agreement ticked no WeChat request is made (the
 * page asks for the agreement); with it, SendAuth goes out with a fresh state, and a WeChat reply that carries another
 * state is refused as a transaction mismatch (the page shows both states) without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
// The OpenSDK's classes carry no stack-map frames; Robolectric's instrumentation rewrites them with frames.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WechatLoginGuardsTest {

    @Test
    public void theAgreementGatesTheRequestAndAForeignStateIsRefused() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/auth_wechat", "{\"result\":1,\"code\":0,\"data\":{\"user_id\":1,\"session_id\":\"s\"}}")
                    .install();
            ConfigManager.INSTANCE.setThirdPlatform(new ThirdPlatform(null, null, new WeChatConfig("wx0123456789abcdef")));
            WxApi.appId = ConfigManager.INSTANCE.getWeChatAppId();
            WxApi.registerApi(RuntimeEnvironment.getApplication());

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            Map<String, Object> args = new HashMap<>();
            args.put("sex", 1);
            host.router().pushRoute("mobileLogin", args, null, null);
            assertTrue(FormServer.await(() -> host.find(MobileLoginPage.class) != null
                    && host.find(MobileLoginPage.class).getView() != null));
            View page = host.find(MobileLoginPage.class).requireView();
            View wechat = page.findViewById(R.id.wechatLogin);
            assertEquals(View.GONE, wechat.getVisibility()); // the SDK finds no WeChat app

            wechat.performClick();
            assertTrue(FormServer.await(() -> host.getString(R.string.login_error_agreement_required)
                    .equals(ShadowToast.getTextOfLatestToast())));
            assertNull(WxApi.pendingData.get());
            assertNull(WxApi.authCallback);

            ((CheckBox) page.findViewById(R.id.login_checkbox_agreement)).setChecked(true);
            assertTrue(MainClock.await(wechat::isClickable));
            wechat.performClick();
            assertTrue(FormServer.await(() -> WxApi.pendingData.get() != null));
            String state = WxApi.pendingData.get();
            assertEquals(32, state.length());

            // A reply for another request.
            SendAuth.Resp other = new SendAuth.Resp();
            other.errCode = 0;
            other.code = "CODE-OTHER";
            other.state = "0123456789abcdef0123456789abcdef";
            Robolectric.buildActivity(WXEntryActivity.class, fromWechat(other)).create();

            String expected = "微信授权事务异常 " + state + " : 0123456789abcdef0123456789abcdef";
            assertTrue(FormServer.await(() -> expected.equals(toastText())));
            assertNull(WxApi.authCallback);
            FormServer.idleFor(300);
            assertTrue(server.forms.get("user/titan/auth_wechat").isEmpty());
        }
    }

    /** The intent WeChat answers WXEntryActivity with, framed and check-summed as the OpenSDK's handleIntent checks it. */
    private static Intent fromWechat(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0123456789abcdef";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** The text of the last toast (ToastUtils puts it in its own view's message TextView). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : String.valueOf(message.getText());
    }
}
