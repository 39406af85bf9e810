/*
 * Adds the legacy web fragment to a plain activity with url, title and ref arguments. It then
 * checks through the WebView shadow what the fragment set up: the loaded url, a Referer header
 * equal to ref, JavaScript enabled, a user agent holding the app marker, the toolbar title, and a
 * WebChromeRouter as the chrome client.
 */
package app.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import cn.jalvatra.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import pub.fury.scaffold.widget.webview.WebToolbar;

/** Route `web`: the page shows its title, sets up JavaScript and the app's agent, and loads the url with its referrer. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void theWebPageLoadsItsUrlWithTheReferrerUnderItsTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebLegacyFragment page = new WebLegacyFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://example.org/help?x=1");
        args.putString("title", "Help centre");
        args.putString("ref", "https://example.org/");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, "web").commitNow();
        // Pending main-looper work runs before the checks, so a load posted after view creation is
        // also seen.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = page.requireView().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // The url is loaded exactly as given, query string included.
        assertEquals("https://example.org/help?x=1", shadow.getLastLoadedUrl());
        // The ref argument is sent as the Referer header and is not added to the url.
        assertEquals("https://example.org/", shadow.getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The match includes the leading space, so the marker must come after another part of the
        // agent string.
        assertTrue(webView.getSettings().getUserAgentString().contains(" titan2-"));
        WebToolbar toolbar = page.requireView().findViewById(R.id.toolBar);
        assertEquals("Help centre", toolbar.titleView.getText().toString());
        // The chrome client must be the router type, which is what handles the page's JavaScript
        // prompts.
        assertTrue(shadow.getWebChromeClient() instanceof WebChromeRouter);
    }
}
