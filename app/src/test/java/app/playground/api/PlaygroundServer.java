package app.playground.api;

import app.api.Api;
import app.api.ApiHelper;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: ONE local server for every test that reaches PlaygroundApi (its Client builds its service once, on
 * the host Api holds at that time). Records "path?form" of each request; answers every call with success.
 */
public final class PlaygroundServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Starts the server on first use, clears the record and points Api (with session "sid-7") at it. */
    public static synchronized void use() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    in.transferTo(body);
                }
                requests.add(exchange.getRequestURI().getPath() + "?" + body.toString(StandardCharsets.UTF_8.name()));
                byte[] answer = "{\"code\":0,\"result\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            server.start();
        }
        requests.clear();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        ApiHelper.INSTANCE.setSidGetter(c -> "sid-7");
    }
}
