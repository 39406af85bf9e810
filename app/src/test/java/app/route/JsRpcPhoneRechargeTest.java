package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import app.login.LoginManager;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Web RPC `phone_recharge` (M10): for a VIP the page's call fetches the phone-bill reward
 * (playground/phone_recharge/fetch) and answers the page with success.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcPhoneRechargeTest {

    @Test
    public void aVipFetchesThePhoneBillAndThePageHearsSuccess() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // the signed-in user's profile, as LoginManager.getLoginInfo keeps it
        java.lang.reflect.Field profile = LoginManager.class.getDeclaredField("profileResp");
        profile.setAccessible(true);
        profile.set(null, new Gson().fromJson("{\"user_info\":{\"user_id\":7,\"nickname\":\"Ann\",\"is_vip\":true}}",
                TitanProfileResp.class));
        try (FormServer server = new FormServer()) {
            server.answer("playground/phone_recharge/fetch", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            // MainActivity hands the web pages' RPC calls to its own handler
            pub.fury.scaffold.widget.webview.JsPromptHandler.executor = new JsPromptHandler(host);
            host.router().pushRoute("loading", null, null, null);
            Map<String, Object> args = new LinkedHashMap<>();
            args.put("url", "https://activity.example/phone");
            host.router().pushRoute("web", args, null, null);
            assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                    && host.find(WebLegacyFragment.class).getView() != null));
            WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

            List<String> confirmed = new CopyOnWriteArrayList<>();
            JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
            assertTrue(chrome.onJsPrompt(webView, "https://activity.example/phone", "harden://func?name=phone_recharge", "", result));

            assertTrue(FormServer.await(() -> !confirmed.isEmpty()));
            assertEquals("sid=sid-7", server.lastForm("playground/phone_recharge/fetch"));
            assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), confirmed.get(0));
        }
    }
}
