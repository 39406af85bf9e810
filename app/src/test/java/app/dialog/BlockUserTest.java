package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import app.api.Api;
import app.api.ApiHelper;
import app.fragmentstack.RouterHostActivity;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** Chat menu "block": the peer goes on the blacklist (user/add_black_list with the session) and the user is told so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BlockUserTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void blockingPostsTheUserAndConfirmsIt() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/add_black_list", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = "{\"code\":0,\"result\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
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

        RouterHostActivity activity = RouterHostActivity.start();
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MoreSheetKt.blockOrUnblockUser(activity.getRouter(), false, 77L, "Ann", continuation));
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(1, forms.size());
        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("user_id=77"));
        // utilcode's ToastUtils shows the text in its own toast view
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已拉黑用户Ann", message.getText().toString());
    }
}
