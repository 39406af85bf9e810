package cn.jalvatra.android.features.kingkong.me.packages;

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
import android.view.View;
import app.gift.panel.GiftApi;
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

/** Backpack (package): the page loads wealth/items/show with the session and lists the owned items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PackagePageTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void thePageListsTheOwnedItems() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wealth/items/show", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = ("{\"code\":0,\"data\":{\"list\":[{\"num\":3,\"image\":\"\",\"title\":\"rose\"},"
                    + "{\"num\":1,\"image\":\"\",\"title\":\"call card\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        // GiftApi keeps the service it built first: build it against this server.
        GiftApi.Companion.setApi(Api.INSTANCE.createService(GiftApi.class));
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackagePage page = new PackagePage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PackagePage.PackageViewModel viewModel = (PackagePage.PackageViewModel) page.viewModel.getValue();
        for (int i = 0; i < 100 && viewModel.packagesData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertEquals(2, viewModel.packagesData.getValue().size());
        assertEquals("rose", viewModel.packagesData.getValue().get(0).getTitle());
        assertEquals(2, page.getController().getAdapter().getItemCount());
        assertEquals(View.GONE, page.requireView().findViewById(2131362357).getVisibility());
    }
}
