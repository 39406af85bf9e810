package velralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.api.ApiHelper;
import app.ui3.AppApplication;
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

/** Coin income history (velraLorHistory): the page loads wealth/coin/log page 1; loading more asks page 2 and merges by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CoinBillHistoryTest {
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
    public void thePageLoadsTheFirstBillsAndMoreWithoutRepeats() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wealth/coin/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String form = body.toString(StandardCharsets.UTF_8.name());
            forms.add(form);
            String ids = form.contains("page=1&") ? "1,2" : "2,3";
            StringBuilder list = new StringBuilder();
            for (String id : ids.split(",")) {
                list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"coin\":").append(id).append("0,\"text\":\"gift\",\"icon_url\":\"\",\"time\":1,\"balance\":5,\"method\":1}");
            }
            int page = form.contains("page=1&") ? 1 : 2;
            byte[] answer = ("{\"code\":0,\"data\":{\"page\":" + page + ",\"limit\":2,\"list\":[" + list + "]}}").getBytes(StandardCharsets.UTF_8);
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
        VelraLorHistoryFragment page = new VelraLorHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        VelraLorViewModel viewModel = page.getViewModel();
        awaitBills(viewModel, 2);
        page.onRefreshLayoutConfigured(page.requireView().findViewById(2131363196));
        awaitBills(viewModel, 3);

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("page=1&"));
        assertTrue(forms.toString(), forms.get(1).contains("page=2&"));
        assertEquals(3, viewModel.velraLorList.getValue().size());
        assertEquals(3L, viewModel.velraLorList.getValue().get(2).getId());
    }

    private static void awaitBills(VelraLorViewModel viewModel, int count) throws InterruptedException {
        for (int i = 0; i < 100 && (viewModel.velraLorList.getValue() == null || viewModel.velraLorList.getValue().size() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
