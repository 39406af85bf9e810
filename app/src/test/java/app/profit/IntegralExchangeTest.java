package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import com.sun.net.httpserver.HttpServer;

import app.api.Api;
import app.api.ApiHelper;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Integral page: exchanging score for a diamond option posts its sn with the session; a refusal is no success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IntegralExchangeTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void anAcceptedExchangeIsASuccessAndARefusalKeepsTheServersCode() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wealth/score/exchange_coin_do", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String form = body.toString(StandardCharsets.UTF_8.name());
            forms.add(form);
            String json = form.contains("sn=c10")
                    ? "{\"code\":0,\"msg\":\"ok\"}"
                    : "{\"code\":2001,\"msg\":\"score not enough\"}";
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");

        ExchangeResponse accepted = exchange("c10");
        ExchangeResponse refused = exchange("c99");

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertTrue(forms.get(0).contains("sn=c10"));
        assertTrue(accepted instanceof SuccessResponse);
        assertFalse(refused instanceof SuccessResponse);
        assertEquals(2001, refused.getCode());
        assertEquals("score not enough", refused.getMsg());
    }

    private static ExchangeResponse exchange(String sn) throws InterruptedException {
        return (ExchangeResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                IntegralExchangeCalls.INSTANCE.exchangeDiamonds(sn, continuation));
    }
}
