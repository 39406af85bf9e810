package app.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Web RPC `apk` (M10): the page's call is answered at once, the APK at apk_url is downloaded into the cache and handed
 * to the package installer through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcApkTest {

    @Test
    public void theApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 an apk".getBytes("UTF-8");
        try (FormServer server = new FormServer()) {
            server.handle("files/game.apk", exchange -> {
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            }).install();
            RouterHost host = ThemedRouterHost.start();
            // the user has let the app install packages
            shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
            // MainActivity hands the web pages' RPC calls to its own handler
            pub.fury.scaffold.widget.webview.JsPromptHandler.executor = new JsPromptHandler(host);
            host.router().pushRoute("loading", null, null, null);
            Map<String, Object> args = new LinkedHashMap<>();
            args.put("url", "https://activity.example/games");
            host.router().pushRoute("web", args, null, null);
            assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                    && host.find(WebLegacyFragment.class).getView() != null));
            WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

            List<String> confirmed = new CopyOnWriteArrayList<>();
            JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
            String params = URLEncoder.encode("apk_url=http://127.0.0.1:" + server.port() + "/files/game.apk", "UTF-8");
            assertTrue(chrome.onJsPrompt(webView, "https://activity.example/games", "harden://func?name=apk&params=" + params, "",
                    result));

            Intent[] installer = new Intent[1];
            assertTrue(FormServer.await(() -> (installer[0] = shadowOf(host.getApplication()).getNextStartedActivity()) != null));
            assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), confirmed.get(0));
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            assertEquals("content://cn.jalvatra.android.provider/cache/app.apk", String.valueOf(installer[0].getData()));
            File downloaded = new File(host.getCacheDir(), "app.apk");
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        }
    }
}
