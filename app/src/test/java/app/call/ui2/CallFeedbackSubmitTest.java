package app.call.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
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
import cn.jalvatra.android.R;

/** After a call: on the callFeedback sheet the router opens, picking a reason and pressing submit posts chat/feedback/submit for that call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallFeedbackSubmitTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theChosenReasonIsPostedForTheCall() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/chat/feedback/submit", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(URLDecoder.decode(body.toString(StandardCharsets.UTF_8.name()), StandardCharsets.UTF_8.name()));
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
        Map<String, Object> args = new HashMap<>();
        args.put("chat_id", 41L);
        args.put("message_id", 42L);
        args.put("duration", 75);
        args.put("reasons", new ArrayList<>(Arrays.asList("Bad sound", "Rude")));
        activity.getRouter().pushRoute("callFeedback", args, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        CallFeedbackModal modal = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallFeedbackModal) modal = (CallFeedbackModal) f;
        }

        ViewGroup reasons = modal.requireView().findViewById(R.id.feedback_grid_view);
        assertEquals(2, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View submit = modal.requireView().findViewById(R.id.submit_button);
        String success = activity.getString(R.string.call_feedback_success);
        submit.performClick();
        for (int i = 0; i < 100 && !success.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(success, ShadowToast.getTextOfLatestToast());
        assertEquals(1, forms.size());
        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("chat_id=41"));
        assertTrue(forms.get(0).contains("message_id=42"));
        assertTrue(forms.get(0).contains("tags=Rude"));
    }
}
