package app.pay.coins;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;

import app.payment.Call2;
import app.payment.ChargeEntry;
import app.payment.ChargeReason;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * The coins sheet as the charge gate opens it on host: a gift short of coins (Call2.billing, GIFT, 100) over the
 * loading overlay, the gate's reports kept in the list given; {@link #packs} lays the sheet's packs out.
 */
public final class CoinsSheetHost {
    private CoinsSheetHost() {
    }

    public static CoinsModal open(RouterHost host, List<Object> reports) throws InterruptedException {
        // the sheet closes onto the page below it (the chat or Me page in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        Call2.Companion.getInstance().billing(host, host.router(), ChargeEntry.GIFT, 100, ChargeReason.GIFT, null, result -> {
            reports.add(result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null && host.find(CoinsModal.class).getView() != null));
        return host.find(CoinsModal.class);
    }

    /** The sheet's pack list, laid out on a 1080×1920 screen. */
    public static RecyclerView packs(CoinsModal sheet) {
        RecyclerView packs = sheet.requireView().findViewById(R.id.diamonds_recycle);
        packs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packs.layout(0, 0, 1080, 1920);
        return packs;
    }
}
