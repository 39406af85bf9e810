package testsupport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import app.api.Api;
import app.api.ApiHelper;

/**
 * One local HTTP server for the tests whose API services the app keeps once built (FeedsApi,
 * MatchApi, NoticeApi, PopUpsApi hold their first instance in a static). A server per test would
 * leave the second test talking to the first one's stopped port; here every test answers its paths
 * on the same server, and the services stay bound to it.
 */
public final class SharedApiServer {

    private static HttpServer server;
    private static String host;
    private static final Set<String> paths = new HashSet<>();

    private SharedApiServer() {
    }

    /** Answers requests to [path] with [handler] from now on, replacing an earlier test's handler. */
    public static synchronized void handle(String path, HttpHandler handler) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
            host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        if (paths.remove(path)) {
            server.removeContext(path);
        }
        server.createContext(path, handler);
        paths.add(path);
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
    }
}
