package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import app.config.ConfigManager;
import app.launcher.PrivacyDialog;
import app.wxpay.WxApi;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ParamConf;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * B2/B4 rule on the register page: with the agreement box unticked, the one-click and WeChat buttons first ask for
 * the agreement ("privacyConfirm"). Declined, no WeChat request is made; agreed, the box is ticked and the one-click
 * login runs (no carrier here: the SDK's message and the SMS login page).
 */
@RunWith(RobolectricTestRunner.class)
// WeChat's request builds the OpenSDK's SendAuth.Req; its classes carry no stack-map frames (see WechatLoginRefusedTest).
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class RegisterAgreementGateTest {

    @Test
    public void loginButtonsAskForTheAgreementFirst() throws Exception {
        try (FormServer server = new FormServer().answer("user/titan/auth_phone_quick", "{\"result\":1}").install()) {
            ConfigManager.INSTANCE.setParamConf(new ParamConf(Collections.emptyList(), false));
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("register", null, null, null);
            assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                    && host.find(RegisterPage.class).getView() != null));
            View page = host.find(RegisterPage.class).requireView();
            CheckBox agreement = page.findViewById(R.id.protocol);

            page.findViewById(R.id.wechatLogin).performClick();
            assertTrue(FormServer.await(() -> host.find(PrivacyDialog.class) != null
                    && host.find(PrivacyDialog.class).getView() != null));
            assertNull(WxApi.pendingData.get());
            host.find(PrivacyDialog.class).requireView().findViewById(R.id.button1).performClick();
            assertTrue(MainClock.await(() -> host.find(PrivacyDialog.class) == null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(WxApi.pendingData.get());
            assertFalse(agreement.isChecked());

            page.findViewById(R.id.mobileBtn).performClick();
            assertTrue(FormServer.await(() -> host.find(PrivacyDialog.class) != null
                    && host.find(PrivacyDialog.class).getView() != null));
            assertNull(host.find(MobileLoginPage.class));
            assertNull(FormServer.toast());
            host.find(PrivacyDialog.class).requireView().findViewById(R.id.button2).performClick();
            assertTrue(MainClock.await(() -> host.find(MobileLoginPage.class) != null));
            assertTrue(agreement.isChecked());
            assertEquals("移动网络未开启", FormServer.toast());
        }
    }
}
