package app.route;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.google.gson.Gson;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.login.LoginManager;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * M10's set-up: a web page opened as the app opens one (the "web" route over "loading", in a themed router host whose
 * web pages' RPC calls go to the app's JsPromptHandler, as MainActivity sets it), and the page's RPC calls.
 */
final class WebPageRpc {
    final RouterHost host;
    final String url;
    final WebView webView;
    /** What the app answered the page's calls with (JsPromptResult.confirm), in order. */
    final List<String> confirmed = new CopyOnWriteArrayList<>();

    private WebPageRpc(RouterHost host, String url, WebView webView) {
        this.host = host;
        this.url = url;
        this.webView = webView;
    }

    /** Opens url in a new host and waits until its web view is there. */
    static WebPageRpc open(String url) throws InterruptedException {
        RouterHost host = ThemedRouterHost.start();
        // MainActivity hands the web pages' RPC calls to its own handler
        pub.fury.scaffold.widget.webview.JsPromptHandler.executor = new JsPromptHandler(host);
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", url);
        host.router().pushRoute("web", args, null, null);
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        return new WebPageRpc(host, url, webView);
    }

    /**
     * The page calls name (with params, url-encoded, unless null) through a JS prompt, as its bridge does; returns
     * whether the app's chrome client took the prompt.
     */
    boolean call(String name, String params) throws UnsupportedEncodingException {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        String message = "harden://func?name=" + name + (params == null ? "" : "&params=" + URLEncoder.encode(params, "UTF-8"));
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
        return chrome.onJsPrompt(webView, url, message, "", result);
    }

    /** Sets the signed-in user's profile (profileJson), as LoginManager.getLoginInfo keeps it. */
    static void signedInProfile(String profileJson) throws ReflectiveOperationException {
        java.lang.reflect.Field profile = LoginManager.class.getDeclaredField("profileResp");
        profile.setAccessible(true);
        profile.set(null, new Gson().fromJson(profileJson, TitanProfileResp.class));
    }
}
