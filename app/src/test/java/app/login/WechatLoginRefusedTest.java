package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
import testsupport.RouterHost;

/**
 * B4: WeChat login with the app config's WeChat app id and the real OpenSDK. There is no WeChat app here, so the SDK
 * answers "not installed" and the register page doesn't offer the WeChat button. A WeChat login started anyway (the
 * button's listener) sends SendAuth with a fresh state; WeChat's refusal (errCode -4, the same state) comes back
 * through WXEntryActivity as the SDK frames it, and the page shows the app's own "已拒绝授权" without asking the
 * server (user/titan/auth_wechat).
 */
@RunWith(RobolectricTestRunner.class)
// The OpenSDK's classes (class version 51) carry no stack-map frames (Android doesn't need them) and fail the JVM's
// verifier; Robolectric's instrumentation rewrites them with frames.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WechatLoginRefusedTest {

    @Test
    public void aRefusedAuthorisationShowsTheAppsMessage() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/auth_wechat", "{\"result\":1,\"code\":0,\"data\":{\"user_id\":1,\"session_id\":\"s\"}}")
                    .install();
            // As SplashPage does once the app config names a WeChat app id.
            ConfigManager.INSTANCE.setThirdPlatform(new ThirdPlatform(null, null, new WeChatConfig("wx0123456789abcdef")));
            WxApi.appId = ConfigManager.INSTANCE.getWeChatAppId();
            WxApi.registerApi(RuntimeEnvironment.getApplication());

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("register", null, null, null);
            assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                    && host.find(RegisterPage.class).getView() != null));
            View wechat = host.find(RegisterPage.class).requireView().findViewById(R.id.wechatLogin);
            assertEquals(View.GONE, wechat.getVisibility());

            wechat.performClick();
            String state = WxApi.pendingData.get();
            assertEquals(32, state.length());

            // WeChat's answer: the user refused.
            SendAuth.Resp refused = new SendAuth.Resp();
            refused.errCode = -4;
            refused.state = state;
            Bundle extras = new Bundle();
            refused.toBundle(extras);
            Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
            String content = "weixin://sendresp?appid=wx0123456789abcdef";
            int sdkVersion = 0x28000000;
            reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                    .putExtra("_mmessage_content", content)
                    .putExtra("_mmessage_sdkVersion", sdkVersion)
                    .putExtra("_mmessage_appPackage", "com.tencent.mm")
                    .putExtra("_mmessage_checksum",
                            com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
            Robolectric.buildActivity(WXEntryActivity.class, reply).create();

            assertTrue(FormServer.await(() -> "已拒绝授权".equals(toastText())));
            assertNull(WxApi.authCallback);
            assertEquals("", WxApi.pendingData.get());
            FormServer.idleFor(300);
            assertTrue(server.forms.get("user/titan/auth_wechat").isEmpty());
        }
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
