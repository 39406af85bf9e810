/*
 * Buys a coin pack through the H5 cashier against a form server that answers every order query
 * unpaid. It then checks what the order query modal shows and what the gate hears. The path is:
 * CoinsSheetHost opens the sheet, a pack is tapped, then the pay button; make_order and checkout
 * are answered, and the cashier WebFragment appears. The test fakes the cashier's JS prompt
 * reporting payment, which brings up OrderQueryModal. It pumps the main looper until both modal
 * buttons are enabled, checks that 30 queries were sent and no success was shown, then leaves
 * through a confirm dialog and expects a Result.Error with no extra query.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.H5PayFactory;
import app.pay.coins.CoinsModal;
import app.pay.coins.CoinsSheetHost;
import app.result.Result;
import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L6: the H5 cashier saying "paid" is not enough: the order query modal polls shop/order_query, and while the server
 * answers unpaid it never shows success; left after the last query, the charge gate fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidCashierUnpaidOrderTest {

    @Test
    public void aCashierPaidOrderTheServerCallsUnpaidFailsTheGate() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\",\"selected\":true}]}}",
                ShopConf.class));
        // The factory is registered under the same payment code the shop config lists, the code
        // the pay button uses.
        CacheRegistry.register("alipayh5", new H5PayFactory());
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9001\",\"amount\":\"6\"}}")
                    .answer("shop/alipayh5_checkout", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cashier.example/pay?o=9001\","
                            + "\"referer\":\"https://shop.example\"}}")
                    .answer("shop/order_query", "{\"result\":1,\"code\":0,\"data\":{\"paid\":false}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> reports = new CopyOnWriteArrayList<>();
            CoinsModal sheet = CoinsSheetHost.open(host, reports);
            RecyclerView packs = CoinsSheetHost.packs(sheet);
            // The short idle after the tap lets the selection settle before the pay button is
            // pressed.
            packs.getChildAt(0).findViewById(R.id.itemContainer).performClick();
            FormServer.idleFor(100);
            sheet.requireView().findViewById(R.id.aliPayWapFindBtn).performClick();
            assertTrue(FormServer.await(() -> host.find(WebFragment.class) != null && host.find(WebFragment.class).getView() != null));

            // the cashier page tells the app it was paid, through its JS bridge
            WebView cashier = host.find(WebFragment.class).requireView().findViewById(R.id.webView);
            // The shadow hands back the WebChromeClient the page installed, and onJsPrompt is
            // called on it with a bridge message; a true return means the client took the prompt,
            // and the JsPromptResult receiver does nothing.
            assertTrue(shadowOf(cashier).getWebChromeClient().onJsPrompt(cashier, "https://cashier.example/pay?o=9001",
                    "harden://pay?type=alipayh5&code=1", "", new JsPromptResult(r -> { })));
            assertTrue(FormServer.await(() -> host.find(OrderQueryModal.class) != null
                    && host.find(OrderQueryModal.class).getView() != null));
            OrderQueryModal query = host.find(OrderQueryModal.class);
            TextView retry = query.requireView().findViewById(R.id.modalYesButton);
            TextView leave = query.requireView().findViewById(R.id.modalNoButton);
            // Leaving is disabled while queries are still running.
            assertFalse(leave.isEnabled());

            // a query a second (with its waiting dots) until the limit: the main clock moves on meanwhile
            long end = System.currentTimeMillis() + 120_000;
            while (!(leave.isEnabled() && retry.isEnabled()) && System.currentTimeMillis() < end) {
                // Each turn moves the main clock 250 ms, and the 5 ms sleep gives the server's
                // replies time to land; 30 queries a second apart need about 120 turns.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(5);
            }
            assertTrue(leave.isEnabled());
            List<String> queries = server.forms.get("shop/order_query");
            // All 30 queries went out and each was answered unpaid.
            assertEquals(30, queries.size());
            assertTrue(queries.get(0), queries.get(0).contains("order_sn=9001") && queries.get(0).contains("sid=sid-7"));
            String shown = ((TextView) query.requireView().findViewById(com.mobile.auth.R.id.content)).getText().toString();
            assertTrue(shown, shown.startsWith(query.getString(R.string.order_query_message)));
            // The done view stays gone because no query answered paid, and reports is still empty
            // because the gate has not been answered yet.
            assertEquals(View.GONE, query.requireView().findViewById(R.id.done).getVisibility());
            assertTrue(reports.isEmpty());

            // left: the close asks first, then the gate hears the charge failed
            leave.performClick();
            // Leaving first shows an AlertDialog, so the test waits for it to be the latest dialog
            // and showing.
            assertTrue(FormServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog ask = ShadowDialog.getLatestDialog();
            ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            assertTrue(String.valueOf(reports.get(0)), reports.get(0) instanceof Result.Error);
            // The count is still 30, so confirming leave sent no further query.
            assertEquals(30, server.forms.get("shop/order_query").size());
        }
    }
}
