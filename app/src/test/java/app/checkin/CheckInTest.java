package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.RecordingHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.playground.CheckInDayInfo;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Route `checkIn`: the dialog shows the week's days; its button checks in (playground/clock_in/check) and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CheckInTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        ModalRouter.instance = null;
    }

    @Test
    public void theButtonChecksInWithTheSessionAndClosesTheDialog() throws Exception {
        List<String> requests = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.add(exchange.getRequestURI().getPath() + "?" + body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = "{\"code\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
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
        RecordingHost router = new RecordingHost();
        ModalRouter.instance = router.host;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckInDialog dialog = new CheckInDialog();
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("items", new ArrayList<>(Arrays.asList(
                new CheckInDayInfo(1, "10 coins", 10, null, "Come back tomorrow", false, true, false),
                new CheckInDayInfo(2, null, 20, null, null, false, false, true))))));
        dialog.show(activity.getSupportFragmentManager(), "checkIn");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        assertEquals("10 coins", ((TextView) root.findViewById(R.id.sign_item_1).findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("Come back tomorrow", ((TextView) root.findViewById(R.id.tv_inCheck_name)).getText().toString());

        root.findViewById(R.id.bt_in_check_button).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (router.find("setProperty", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("/playground/clock_in/check?sid=sid-7", requests.get(0));
        Object[] closed = router.find("setProperty", null);
        assertNotNull(closed);
        assertTrue(closed[2] == CheckInDialog.class);
    }
}
