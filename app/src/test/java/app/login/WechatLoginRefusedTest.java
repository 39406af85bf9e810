package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wxpay.WxApi;
import cn.jalvatra.android.R;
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
        try (FormServer server = WechatLoginTestSupport.startWithWechat()) {

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("register", null, null, null);
            assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                    && host.find(RegisterPage.class).getView() != null));
            View wechat = host.find(RegisterPage.class).requireView().findViewById(R.id.wechatLogin);
            assertEquals(View.GONE, wechat.getVisibility());

            ((android.widget.CheckBox) host.find(RegisterPage.class).requireView().findViewById(R.id.protocol)).setChecked(true);
            wechat.performClick();
            assertTrue(FormServer.await(() -> WxApi.pendingData.get() != null));
            String state = WxApi.pendingData.get();
            assertEquals(32, state.length());

            // WeChat's answer: the user refused.
            SendAuth.Resp refused = new SendAuth.Resp();
            refused.errCode = -4;
            refused.state = state;
            Robolectric.buildActivity(WXEntryActivity.class, WechatLoginTestSupport.fromWechat(refused)).create();

            assertTrue(FormServer.await(() -> "已拒绝授权".equals(FormServer.toast())));
            assertNull(WxApi.authCallback);
            assertEquals("", WxApi.pendingData.get());
            FormServer.idleFor(300);
            assertTrue(server.forms.get("user/titan/auth_wechat").isEmpty());
        }
    }
}
