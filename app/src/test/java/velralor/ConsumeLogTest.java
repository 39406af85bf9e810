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
import app.account.AccountApi;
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

/** Coin consumption bill (consumeLog): the page loads account/coin_bill_list page 1 with the session into its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ConsumeLogTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void thePageShowsTheServersBills() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/account/coin_bill_list", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = ("{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":7,\"coin\":\"-30\",\"content\":\"video call\",\"time\":\"2026-12-01\",\"type\":\"call\"},"
                    + "{\"id\":8,\"coin\":\"-10\",\"content\":\"gift\",\"time\":\"2026-12-02\",\"type\":\"gift\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        // The shared account client keeps the service it built first: point it at this server.
        Field delegate = AccountApi.AccountApiClient.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        delegate.set(AccountApi.instance, Api.INSTANCE.createService(AccountApi.class));
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsumeLogFragment page = new ConsumeLogFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ConsumeLogVM viewModel = (ConsumeLogVM) page.viewModelLazy.getValue();
        for (int i = 0; i < 100 && viewModel.logs.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("page=1"));
        assertEquals(2, viewModel.logs.getValue().size());
        assertEquals("video call", viewModel.logs.getValue().get(0).getContent());
        assertEquals(2, page.getController().getAdapter().getItemCount());
    }
}
