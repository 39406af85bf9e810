package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.config.ConfigManager;
import app.pay.coins.CoinsModal;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Web RPC `charge_coin` (M10): a web page's call is answered at once and opens the coins sheet for the web entry
 * (even with coins in hand: the page asks to charge); closed without a purchase, the page is not reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcChargeCoinTest {

    @Test
    public void theCallOpensTheCoinsSheetAndAClosedSheetLeavesThePage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\"}]}}",
                ShopConf.class));
        RouterHost host = ThemedRouterHost.start();
        // MainActivity hands the web pages' RPC calls to its own handler
        pub.fury.scaffold.widget.webview.JsPromptHandler.executor = new JsPromptHandler(host);
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", "https://activity.example/coins");
        host.router().pushRoute("web", args, null, null);
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        List<String> confirmed = new CopyOnWriteArrayList<>();
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
        assertTrue(chrome.onJsPrompt(webView, "https://activity.example/coins", "harden://func?name=charge_coin", "", result));

        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null && host.find(CoinsModal.class).getView() != null));
        assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), confirmed.get(0));
        CoinsModal sheet = host.find(CoinsModal.class);
        assertEquals("WEB", sheet.requireArguments().getString("style"));

        sheet.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) == null));
        FormServer.idleFor(300);
        assertEquals(0, shadowOf(webView).getReloadInvocations());
        assertNull(host.find(CoinsModal.class));
    }
}
