package app.relationship;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import app.api.Api;
import app.api.ApiHelper;
import app.navigation.NavigationHost;
import kotlin.Unit;

/**
 * One JDK server on 127.0.0.1 for the relation and user-page tests. Each test sets the answer of a
 * path (in the app's protocol: result 1 for a success) and reads the form the app posted there. The
 * APIs of these pages keep the service they made first in static caches that every test of the JVM
 * shares: answer() and each test's end drop them (release), so no test talks to another's server.
 */
public final class LocalServer {

    private static HttpServer server;
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> FORMS = new ConcurrentHashMap<>();

    private LocalServer() {
    }

    /** The static fields where the APIs these tests drive keep their service (companion class, field). */
    private static final String[][] CACHES = {
        {"minetia.MineTiaApi$Companion", "api"}, {"app.rallalia.RallaLiaApi$Companion", "api"},
        {"sayhi.SayHiApi$ApiCompanion", "api"}, {"app.assistant.AssistantApi$Companion", "default"},
        {"app.raltetor.RalteTorApi$Companion", "api"}, {"app.userdetail.UserApi$Companion", "api"},
        {"app.feed.FeedsApi$Companion", "instance"}, {"app.theme.ThemeApi$Companion", "default"},
        {"app.chat.NewVipUserApi$Companion", "DEFAULT"},
    };

    /**
     * Drops the services those APIs keep, so each is made anew against the server of the test that
     * runs next: every test of the JVM shares these caches. Each test here calls it when it ends.
     */
    public static void release() throws Exception {
        for (String[] cache : CACHES) {
            java.lang.reflect.Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Answers [path] (no leading slash) with [json] and points the app's API client at this server. */
    public static synchronized void answer(String path, String json) throws Exception {
        release();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String at = exchange.getRequestURI().getPath().substring(1);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    in.transferTo(body);
                }
                Map<String, String> form = new HashMap<>();
                for (String pair : body.toString(StandardCharsets.UTF_8.name()).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8.name()));
                    }
                }
                FORMS.put(at, form);
                String reply = ANSWERS.get(at);
                byte[] answer = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(reply == null ? 404 : 200, answer.length == 0 ? -1 : answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            server.start();
        }
        ANSWERS.put(path, json);
        FORMS.remove(path);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");
        // What App installs at start (it logs other failures; these codes are no session ones).
        ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> Unit.INSTANCE);
    }

    /** The form last posted to [path], or null. */
    public static Map<String, String> form(String path) {
        return FORMS.get(path);
    }

    /** Runs the main looper (its clock 20 ms a turn) until [done] holds: the pages launch on the main dispatcher. */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** A router that records each page result (setProperty: result, page class) and does nothing else. */
    public static NavigationHost recordingRouter(List<Object[]> results) {
        return recordingRouter(results, new java.util.ArrayList<>());
    }

    /** The same, also recording each route pushed (pushRoute/pushRouteWithCallback: route, args, ...). */
    public static NavigationHost recordingRouter(List<Object[]> results, List<Object[]> pushes) {
        return (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setProperty")) {
                        results.add(args);
                    }
                    if (!method.isDefault() && method.getName().startsWith("pushRoute")) {
                        pushes.add(args);
                    }
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
    }
}
