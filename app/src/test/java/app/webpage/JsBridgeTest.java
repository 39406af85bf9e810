package app.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.route.ChatTextSender;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pub.fury.scaffold.widget.webview.WebToolbar;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Web JS bridge: a page's harden://copy prompt copies to the clipboard, confirms and toasts it; a page title shows in the bar. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void aCopyPromptFillsTheClipboardAndThePageTitleShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebLegacyFragment page = new WebLegacyFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://example.org/invite");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, "web").commitNow();
        // Runs the main-looper work queued while the fragment was added, before the web view's
        // clients are read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.requireView().findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        List<String> confirmed = new ArrayList<>();
        // The result's listener records the string the page uses to confirm the prompt.
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
        // The content is URL-encoded: INV%2042 decodes to INV 42, and that is what the clipboard
        // must hold.
        boolean handled = chrome.onJsPrompt(webView, "https://example.org/invite", "harden://copy?content=INV%2042", "", result);
        chrome.onReceivedTitle(webView, "Invite friends");

        assertTrue(handled);
        // The bridge confirms a handled copy prompt with the string true.
        assertEquals("true", confirmed.get(0));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Pending main-looper work runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.clipboard_handler_text), FormServer.toast());
        WebToolbar toolbar = page.requireView().findViewById(R.id.toolBar);
        assertEquals("Invite friends", toolbar.titleView.getText().toString());
    }

    @Test
    public void aWebRoutePromptHandsTheSessionIdOnlyToTheAppsOwnHost() throws Exception {
        // Saved so the finally block can put back the shared static host list and sid provider.
        String[] hostNames = Api.INSTANCE.getHostNames();
        Function0 sidProvider = RouterHandler.sidProvider;
        try {
            WebView webView = openInvitePage(Robolectric.buildActivity(RouterHost.class).setup().get())
                    .requireView().findViewById(R.id.webView);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
            Api.INSTANCE.setHostNames(new String[]{"https://app.example.org"});
            RouterHandler.sidProvider = () -> "S42";

            chrome.onJsPrompt(webView, "https://example.org/invite", "harden://router?type=web&url=https%3A%2F%2Fapp.example.org%2Fvip%3Fsid%3D%5Bsid%5D", "", new JsPromptResult(r -> { }));
            assertEquals("https://app.example.org/vip?sid=S42", shadowOf(webView).getLastLoadedUrl());
            chrome.onJsPrompt(webView, "https://example.org/invite", "harden://router?type=web&url=https%3A%2F%2Fother.example.net%2Fvip%3Fsid%3D%5Bsid%5D", "", new JsPromptResult(r -> { }));
            // The same link on other.example.net does not match, so [sid] is replaced with an
            // empty string and the session id is withheld.
            assertEquals("https://other.example.net/vip?sid=", shadowOf(webView).getLastLoadedUrl());
        } finally {
            Api.INSTANCE.setHostNames(hostNames);
            RouterHandler.sidProvider = sidProvider;
        }
    }

    @Test
    public void anAppRoutePromptOpensAnotherHostsLinkWithoutTheSessionId() throws Exception {
        String[] hostNames = Api.INSTANCE.getHostNames();
        Function1 routeListener = RouterHandler.routeListener;
        // A real session id is stored, so the empty sid below shows that the id was withheld, not
        // missing.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try {
            RouterHost host = ThemedRouterHost.start();
            WebLegacyFragment page = openInvitePage(host);
            WebView webView = page.requireView().findViewById(R.id.webView);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
            Api.INSTANCE.setHostNames(new String[]{"https://app.example.org"});
            // As MainActivity hands the page's app routes to its router
            RouterHandler.routeListener = new ChatTextSender(host);

            // A type app route goes through the route listener, which must open a second web page
            // instead of loading the link into this one.
            chrome.onJsPrompt(webView, "https://example.org/invite", "harden://router?type=app&url=https%3A%2F%2Fother.example.net%2Fvip%3Fsid%3D%5Bsid%5D", "", new JsPromptResult(r -> { }));
            List<WebView> opened = new ArrayList<>();
            // Polls until a WebLegacyFragment other than the invite page has a view, then keeps
            // that page's web view for the check below.
            assertTrue(FormServer.await(() -> {
                for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                    if (f instanceof WebLegacyFragment && f != page && f.getView() != null) {
                        opened.add(f.requireView().findViewById(R.id.webView));
                        return true;
                    }
                }
                return false;
            }));
            // The second page loads the link with the placeholder emptied, because
            // other.example.net is not among the host names.
            assertEquals("https://other.example.net/vip?sid=", shadowOf(opened.get(0)).getLastLoadedUrl());
        } finally {
            Api.INSTANCE.setHostNames(hostNames);
            RouterHandler.routeListener = routeListener;
        }
    }

    /** Route web with a page of another host, over the loading page, as the app opens it. */
    private static WebLegacyFragment openInvitePage(RouterHost host) throws Exception {
        // Each pushRoute call passes null for the last three arguments.
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", "https://example.org/invite");
        host.router().pushRoute("web", args, null, null);
        // Waits for both the fragment and its view, because callers read the web view and its
        // clients straight away.
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        return host.find(WebLegacyFragment.class);
    }
}
