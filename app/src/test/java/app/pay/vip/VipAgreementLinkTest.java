/*
 * Drives the VIP sheet on a channel build and checks where its agreement link leads. The test
 * writes a small package file that carries the channel marker and points the application's source
 * directory at it. It then installs a host info whose subtitle acts as the content host, and only
 * after both steps opens the sheet through BuyVipTest.openVipSheet. Finally it finds the single
 * clickable span in the disclaimer, invokes it, and reads the url and title arguments of the
 * WebFragment the router pushes.
 */
package app.pay.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.boot.AppHost;
import app.boot.ItemInfo;
import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L2 on the oppo channel: the VIP sheet shows the membership agreement line, and a tap on its link opens the agreement
 * (the content host's /term/payment_terms) in the webModal page.
 */
@RunWith(RobolectricTestRunner.class)
public class VipAgreementLinkTest {

    @Test
    public void theAgreementLinkOpensThePaymentTerms() throws Exception {
        // Runs before the sheet is opened, so the sheet sees the package file written here as the
        // installed package.
        installedFromChannel("cn.jalvatra.android.oppo");
        // the host the app booted on (AppHost.boot): its subtitle is the content host
        AppHost.INSTANCE.setHostInfo(new ItemInfo() {
            @Override
            public int getCode() {
                return 0;
            }

            @Override
            public String getSubtitle() {
                // Only this value feeds the asserted URL: the agreement link must start with it
                // followed by /term/payment_terms.
                return "https://cms.example";
            }

            @Override
            public String getTitle() {
                return "content";
            }
        });
        RouterHost host = ThemedRouterHost.start();
        List<Object> reports = new CopyOnWriteArrayList<>();
        // reports gathers whatever the gate answers; this test never reads it and only needs the
        // sheet open.
        VipModal sheet = BuyVipTest.openVipSheet(host, reports);

        TextView disclaimer = sheet.requireView().findViewById(R.id.disclaimer);
        assertEquals(View.VISIBLE, disclaimer.getVisibility());
        Spanned text = (Spanned) disclaimer.getText();
        // Exactly one clickable span is expected, so links[0] is the agreement, and its span start
        // and end recover the linked text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("会员服务协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly with the disclaimer as the view, without
        // dispatching a touch to the TextView.
        links[0].onClick(disclaimer);

        assertTrue(FormServer.await(() -> host.find(WebFragment.class) != null));
        String url = host.find(WebFragment.class).requireArguments().getString("url");
        // startsWith rather than equals lets the URL carry anything, such as a query string, after
        // the path.
        assertTrue(url, url.startsWith("https://cms.example/term/payment_terms"));
        assertEquals("会员服务协议", host.find(WebFragment.class).requireArguments().getString("title"));
    }

    /** The installed package as VasDolly's V1 form marks a channel build: channel, 2-byte length, "ltlovezh". */
    private static void installedFromChannel(String channel) throws Exception {
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        byte[] name = channel.getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(name);
            // OutputStream.write(int) keeps only the low 8 bits, so the length goes out
            // little-endian: low byte, then high byte; for the 24-byte channel used here that is
            // 24 and then 0.
            out.write(name.length & 0xff);
            out.write(name.length >> 8);
            out.write("ltlovezh".getBytes(StandardCharsets.US_ASCII));
        }
        // Robolectric lets the test overwrite sourceDir, so code that opens the installed package
        // reads this temp file instead.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
    }
}
