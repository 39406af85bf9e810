package call.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import app.api.Api;
import app.api.ApiHelper;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;
import retrofit2.Call;

/** Call billing: each billed minute posts account/call_consume with the call's ids, and the coins left come back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallConsumeTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVideoMinutePostsTheCallAndReadsTheCoinsLeft() throws Exception {
        Map<String, String> form = new HashMap<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/account/call_consume", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            for (String pair : body.toString(StandardCharsets.UTF_8.name()).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8.name()));
            }
            byte[] answer = "{\"code\":0,\"result\":1,\"data\":{\"call_id\":9,\"coin\":40,\"coin_amount\":960,\"call_duration\":2}}"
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

        long before = System.currentTimeMillis() / 1000;
        TryConsumeCoinLambda minute = new TryConsumeCoinLambda("sid-7", 11L, 22L, 33L, 9, 3, "u-1", true, "chat", null);
        Call<Resp<CallConsumeResp>> call = (Call<Resp<CallConsumeResp>>) minute.invoke("any", new kotlin.coroutines.Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        Resp<CallConsumeResp> resp = call.execute().body();

        assertEquals("sid-7", form.get("sid"));
        assertEquals("11", form.get("chat_id"));
        assertEquals("22", form.get("room_id"));
        assertEquals("33", form.get("message_id"));
        assertEquals("9", form.get("call_id"));
        assertEquals("3", form.get("index"));
        assertEquals("u-1", form.get("uuid"));
        assertEquals("1", form.get("is_video"));
        assertEquals("chat", form.get("source"));
        long time = Long.parseLong(form.get("time"));
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);
        assertEquals(960, resp.getData().getCoinAmount());
        assertEquals(2, resp.getData().getFreeCallMinutesLeft());
    }
}
