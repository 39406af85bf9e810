package app.login;

import static org.junit.Assert.assertEquals;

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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import pub.fury.network.http.Resp;
import retrofit2.Call;

/** Phone login: the sign-up page asks user/sms_code for a code for the number, as the page builds the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SendSmsCodeTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCodeRequestCarriesTheNumberItsPurposeAndCountryCode() throws Exception {
        Map<String, String> form = new HashMap<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/sms_code", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            for (String pair : body.toString(StandardCharsets.UTF_8.name()).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8.name()));
            }
            byte[] answer = "{\"code\":0,\"result\":1,\"msg\":\"sent\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();

        // As MobileLoginPage builds it: country code 86, the number, the "register" purpose.
        SendSmsCodeCoroutine request = new SendSmsCodeCoroutine(86, "13800000000", "register", null);
        Call<Resp<Object>> call = (Call<Resp<Object>>) request.invoke(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        Resp<Object> resp = call.execute().body();

        assertEquals("13800000000", form.get("phone"));
        assertEquals("register", form.get("type"));
        assertEquals("86", form.get("country_code"));
        assertEquals(1, resp.getResult());
        assertEquals("sent", resp.getMsg());
    }
}
