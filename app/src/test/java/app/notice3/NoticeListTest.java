package app.notice3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.api.ApiHelper;
import cn.jalvatra.android.features.session.notice.NoticeModel;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
import app.ui3.AppApplication;

/** Route `notice`: the notice list loads the first page of profile/titan/notice with the session and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NoticeListTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theListPageFetchesTheFirstPageAndShowsItsNotices() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/profile/titan/notice", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = ("{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":41,\"time\":1700000000,\"title\":\"Welcome\",\"content\":\"Open your gift\",\"keyword_list\":[]}]}}")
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
        ApiHelper.INSTANCE.setSidGetter(c -> "sid-7");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoticeListFragment page = new NoticeListFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, "notice").commitNow();

        long end = System.currentTimeMillis() + 5000;
        while (page.getViewModel().notices.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<NoticeModel> shown = page.getViewModel().notices.getValue();
        assertEquals(1, shown.size());
        assertEquals(41L, shown.get(0).getId());
        assertEquals("Open your gift", shown.get(0).getContent());
        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("page=1"));
    }
}
