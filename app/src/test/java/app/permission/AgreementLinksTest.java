/*
 * Builds an agreement text from the terms and privacy strings, and AppUiUtils.buildAgreementSpan
 * attaches clickable spans to it. The test taps the span over each marker string in a fresh
 * RouterHost. Each tap is expected to push a WebFragment whose WebView loads an https URL on the
 * given path, with client_id and client_version parameters. tapLink returns which of the two
 * strings the tapped span covers, so the caller also checks that the span sits on the right words.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M11: the terms-of-service / privacy links of the agreement text open the "webModal" web page on the legal page of
 * this channel's host, with the client's id and version.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    @Test
    public void theTermsAndPrivacyLinksOpenTheLegalPages() throws Exception {
        // Each call builds its own activity, so the two taps share no back stack.
        assertEquals("privacy", tapLink(2131886920, "/html/term/privacy_policy"));
        assertEquals("terms", tapLink(2131887130, "/html/term/terms_of_service"));
    }

    /** In a fresh host, taps the link of the marker string, checks the web page it opens, and returns the linked text. */
    private static String tapLink(int marker, String path) throws InterruptedException {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        String terms = host.getString(2131887130);
        String privacy = host.getString(2131886920);
        String content = "Read " + terms + " and " + privacy + ".";
        SpannableStringBuilder text = AppUiUtils.buildAgreementSpan(host, host.router(), content, "#FFFD326E");
        // indexOf finds the marker's first place in the content, and the span lookup covers only
        // its first character, index to index + 1.
        int index = content.indexOf(host.getString(marker));
        ClickableSpan[] spans = text.getSpans(index, index + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(host.getWindow().getDecorView());
        // The URL is loaded only after the page has a view, so the wait checks the view, the
        // loaded URL and the path together.
        assertTrue(FormServer.await(() -> {
            WebFragment page = host.find(WebFragment.class);
            return page != null && page.getView() != null && loaded(page) != null && loaded(page).contains(path);
        }));
        Uri url = Uri.parse(loaded(host.find(WebFragment.class)));
        assertEquals("https", url.getScheme());
        assertEquals(path, url.getPath());
        assertNotNull(url.getQueryParameter("client_id"));
        assertEquals("1.2.6", url.getQueryParameter("client_version"));
        String linked = text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
        // Maps the linked text to "terms" or "privacy"; any other text is returned as it is, which
        // fails the caller's assertion and shows the actual text.
        return linked.equals(terms) ? "terms" : linked.equals(privacy) ? "privacy" : linked;
    }

    private static String loaded(WebFragment page) {
        WebView webView = page.requireView().findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL given to loadUrl; it is null until a
        // load happens, which the wait above checks.
        return shadowOf(webView).getLastLoadedUrl();
    }
}
