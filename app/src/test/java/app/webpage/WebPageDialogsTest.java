/*
 * Checks three behaviours of web pages opened through the router. An SSL error raises an alert
 * whose positive and negative buttons call proceed and cancel on the WebView's handler. A link
 * whose scheme no installed activity handles is consumed, shows a toast and closes the page, and a
 * pay page shows a different toast. The webModal route shows its fragment in a floating dialog.
 * Each test starts a RouterHost and pushes routes through open, which waits for the page's view.
 * Alerts are found as the latest dialog shown.
 */
package app.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import cn.jalvatra.android.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M8: the web page's own dialogs and toasts. An SSL error on the page asks before going on (the page's client hands
 * the user's answer to the WebView's handler); a link of a scheme no app on the phone opens says so and closes the
 * page; the webModal page shows in the app's dialog window.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageDialogsTest {

    @Test
    public void anSslErrorAsksWhetherToGoOnAndPassesTheAnswerToTheHandler() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        WebView webView = open(host, "web", WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> answers = new ArrayList<>();
        // Records each answer in order, so the final list shows which handler method each dialog
        // reached.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // An untrusted-certificate error for the page url, with the certificate left null.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://example.org/page");

        client.onReceivedSslError(webView, handler, error);
        AlertDialog ask = shownAlert();
        // The title, message and positive label come from app strings. The negative label is
        // checked against a literal string.
        assertEquals(host.getString(R.string.ssl_error_dialog_text_2),
                ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(host.getString(R.string.ssl_error_dialog_text_4),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals(host.getString(R.string.ssl_error_dialog_text_3),
                ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button must call proceed and dismiss the alert. Idling lets the dismissal
        // run before isShowing is checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());

        // The same handler and error again, this time answered with the negative button, which
        // must call cancel.
        client.onReceivedSslError(webView, handler, error);
        AlertDialog again = shownAlert();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // Exactly proceed then cancel, so each dialog reached the handler once and neither one
        // called both methods.
        assertEquals(List.of("proceed", "cancel"), answers);
    }

    @Test
    public void aLinkNoAppOpensToastsSoAndClosesThePage() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        WebView webView = open(host, "web", WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        // No app on this phone handles weixin: links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // Activity checks are on and nothing handles this scheme, so the client must return true
        // and consume the link rather than let the WebView load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=42"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(host.getString(R.string.url_loader_text), FormServer.toast());
        // The page closes after the toast. The wait passes once no WebLegacyFragment is left on
        // the host.
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) == null));

        // On a pay page the toast names the pay app
        WebView payView = open(host, "webModal", WebFragment.class, "wxpayh5").requireView().findViewById(R.id.webView);
        assertTrue(shadowOf(payView).getWebViewClient().shouldOverrideUrlLoading(payView, "weixin://wap/pay?prepayid=7"));
        shadowOf(Looper.getMainLooper()).idle();
        // On the pay page the expected toast is a literal string, not an app resource.
        assertEquals("未安装微信", FormServer.toast());
    }

    @Test
    public void theModalWebPageShowsInTheAppsDialogWindow() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // requireDialog throws if the fragment has no dialog, so reaching the checks shows that
        // webModal opened as a dialog.
        Dialog dialog = open(host, "webModal", WebFragment.class).requireDialog();

        assertTrue(dialog.isShowing());
        // A floating window means the page is shown as a dialog over the host and not as a
        // full-screen page.
        assertTrue(dialog.getWindow().isFloating());
    }

    /** Pushes route (for a page on example.org) over the loading page and waits until its page of type shows its view. */
    private static <T extends Fragment> T open(RouterHost host, String route, Class<T> type) throws InterruptedException {
        return open(host, route, type, null);
    }

    /**
     * payType is added to the route arguments only when given, so the three-argument form pushes
     * just the url.
     */
    private static <T extends Fragment> T open(RouterHost host, String route, Class<T> type, String payType)
            throws InterruptedException {
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", "https://example.org/page");
        if (payType != null) {
            args.put("payType", payType);
        }
        host.router().pushRoute(route, args, null, null);
        // Waits for both the fragment and its view, because callers read the web view straight
        // away.
        assertTrue(FormServer.await(() -> host.find(type) != null && host.find(type).getView() != null));
        return host.find(type);
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog and returns it. A dialog of another
     * type, or one already dismissed, keeps the wait going.
     */
    private static AlertDialog shownAlert() throws InterruptedException {
        assertTrue(FormServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
