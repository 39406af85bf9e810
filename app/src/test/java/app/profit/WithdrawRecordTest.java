package app.profit;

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

/** Withdrawal records (withdrawRecord): the page loads wealth/money/log page 1 with the session into its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WithdrawRecordTest {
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
    public void thePageListsTheServersWithdrawals() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wealth/money/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = ("{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[{\"id\":4,\"text\":\"withdraw to alipay\",\"time\":1,"
                    + "\"money\":\"-50.00\",\"balance\":\"12.00\",\"type\":\"withdraw\",\"icon_url\":\"\",\"method\":2}]}}").getBytes(StandardCharsets.UTF_8);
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
        WithdrawRecordFragment page = new WithdrawRecordFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WithdrawRecordViewModel viewModel = page.getViewModel();
        for (int i = 0; i < 100 && viewModel.records.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("page=1&"));
        assertEquals(1, viewModel.records.getValue().size());
        assertEquals(4L, viewModel.records.getValue().get(0).getId());
        assertEquals(1, page.getController().getAdapter().getItemCount());
    }
}
