package app.login;

import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import app.wxpay.WxApi;
import cn.jalvatra.android.config.ThirdPlatform;
import cn.jalvatra.android.config.WeChatConfig;
import pub.fury.wechat.wxapi.WXEntryActivity;
import testsupport.FormServer;

/** B4's set-up for the WeChat-login tests (they run the real OpenSDK; there is no WeChat app here). */
final class WechatLoginTestSupport {
    private WechatLoginTestSupport() {
    }

    /**
     * The API server, answering user/titan/auth_wechat, with WeChat registered under the app config's WeChat app id
     * (as SplashPage does once the app config names one).
     */
    static FormServer startWithWechat() throws IOException {
        FormServer server = new FormServer();
        server.answer("user/titan/auth_wechat", "{\"result\":1,\"code\":0,\"data\":{\"user_id\":1,\"session_id\":\"s\"}}")
                .install();
        ConfigManager.INSTANCE.setThirdPlatform(new ThirdPlatform(null, null, new WeChatConfig("wx0123456789abcdef")));
        WxApi.appId = ConfigManager.INSTANCE.getWeChatAppId();
        WxApi.registerApi(RuntimeEnvironment.getApplication());
        return server;
    }

    /** The intent WeChat answers WXEntryActivity with, framed and check-summed as the OpenSDK's handleIntent checks it. */
    static Intent fromWechat(SendAuth.Resp resp) {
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
}
