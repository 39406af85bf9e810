package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Earnings page: it loads wealth/info with the session and shows the points and the money. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfitPageTest extends ServedPageTestBase {
    @Test
    public void thePageShowsTheServersPointsAndMoney() throws Exception {
        server.answer("wealth/info", "{\"code\":0,\"data\":{\"score\":1250,\"money\":\"37.50\"}}");
        List<String> forms = server.forms.get("wealth/info");

        ProfitPage page = show(ProfitApi.Companion, new ProfitPage());
        TextView money = page.requireView().findViewById(R.id.profit_money);
        for (int i = 0; i < 100 && !"37.50".contentEquals(money.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertEquals("37.50", money.getText().toString());
        assertEquals("1250", ((TextView) page.requireView().findViewById(R.id.profit_integral)).getText().toString());
    }
}
