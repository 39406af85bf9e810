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
import androidx.fragment.app.FragmentActivity;
import cn.jalvatra.android.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pub.fury.scaffold.widget.webview.WebToolbar;
import testsupport.FormServer;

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
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.requireView().findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        List<String> confirmed = new ArrayList<>();
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
        boolean handled = chrome.onJsPrompt(webView, "https://example.org/invite", "harden://copy?content=INV%2042", "", result);
        chrome.onReceivedTitle(webView, "Invite friends");

        assertTrue(handled);
        assertEquals("true", confirmed.get(0));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.clipboard_handler_text), FormServer.toast());
        WebToolbar toolbar = page.requireView().findViewById(R.id.toolBar);
        assertEquals("Invite friends", toolbar.titleView.getText().toString());
    }
}
