/*
 * Pushes route h5pay with a cashier url over the loading page and waits for the web page fragment
 * and its view. It then checks through the Robolectric WebView shadow that this exact url was the
 * last one loaded and that JavaScript is enabled.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** H5 pay (route h5pay, L5): the cashier url the route gets opens in the app's web page (the order stays unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class H5PayPageTest {

    @Test
    public void theCashierUrlOpensInTheWebPage() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        // Puts a page under h5pay for it to close onto, as the coins sheet host does.
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", "https://cashier.example.org/pay?order=o-77");
        host.router().pushRoute("h5pay", args, null, null);
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        // The url may load after the fragment's view exists, so it is awaited before being
        // compared.
        assertTrue(FormServer.await(() -> shadowOf(webView).getLastLoadedUrl() != null));
        assertEquals("https://cashier.example.org/pay?order=o-77", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
