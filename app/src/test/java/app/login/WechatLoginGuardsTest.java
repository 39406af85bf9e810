package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.wxpay.WxApi;
import cn.jalvatra.android.R;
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
        try (FormServer server = WechatLoginTestSupport.startWithWechat()) {

            RouterHost host = SmsLoginTest.openMobileLogin(1);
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
            Robolectric.buildActivity(WXEntryActivity.class, WechatLoginTestSupport.fromWechat(other)).create();

            String expected = "微信授权事务异常 " + state + " : 0123456789abcdef0123456789abcdef";
            assertTrue(FormServer.await(() -> expected.equals(FormServer.toast())));
            assertNull(WxApi.authCallback);
            FormServer.idleFor(300);
            assertTrue(server.forms.get("user/titan/auth_wechat").isEmpty());
        }
    }
}
