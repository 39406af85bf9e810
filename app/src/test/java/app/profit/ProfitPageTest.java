package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Earnings page: it loads wealth/info with the session and shows the points and the money. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfitPageTest {
    private HttpServer server;

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        forgetService(); // a later test class builds the service against its own server
    }

    private static void forgetService() throws Exception {
        Field cached = Class.forName("app.profit.ProfitApi$Companion").getDeclaredField("api");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void thePageShowsTheServersPointsAndMoney() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wealth/info", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = "{\"code\":0,\"data\":{\"score\":1250,\"money\":\"37.50\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        forgetService();
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfitPage page = new ProfitPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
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
