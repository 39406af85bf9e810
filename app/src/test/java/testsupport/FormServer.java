package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.Api;
import app.api.ApiHelper;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** A JDK HTTP server on 127.0.0.1:0 that records each form posted to a path and answers it with fixed JSON. */
public final class FormServer implements AutoCloseable {
    private final HttpServer server;
    public final Map<String, List<String>> forms = new ConcurrentHashMap<>();

    public FormServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /**
     * Answers the n-th POST to /path (that path exactly; other paths under it get 404) with the n-th json (the last
     * one repeats); the forms sent there are kept under path. Answering a path again starts it afresh.
     */
    public FormServer answer(String path, String... jsons) {
        List<String> sent = new CopyOnWriteArrayList<>();
        forms.put(path, sent);
        return handle(path, exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/" + path)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            sent.add(readForm(exchange));
            reply(exchange, jsons[Math.min(sent.size(), jsons.length) - 1]);
        });
    }

    /** The request's body (a form, as sent). */
    public static String readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        return body.toString(StandardCharsets.UTF_8.name());
    }

    /** Answers the request with json (200). */
    public static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] answer = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Lets [handler] answer /path (for answers that depend on the request), replacing an earlier one. */
    public FormServer handle(String path, HttpHandler handler) {
        try {
            server.removeContext("/" + path);
        } catch (IllegalArgumentException none) {
            // no earlier handler
        }
        server.createContext("/" + path, handler);
        return this;
    }

    /** Points the app's retrofit at this server, with the session id sid-7. */
    public FormServer install() {
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-7");
        try {
            ApiHelper.INSTANCE.getOnApiFail();
        } catch (UninitializedPropertyAccessException notStarted) {
            // App's start installs the failure handler; without it (no start-up here) failures are only returned.
            ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> Unit.INSTANCE);
        }
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String lastForm(String path) {
        List<String> sent = forms.get(path);
        return sent == null || sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The fields of the last form posted to path (decoded), or null when none was. */
    public Map<String, String> form(String path) {
        String last = lastForm(path);
        if (last == null) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : last.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Runs the main looper until the condition holds (at most 20 s: a busy machine runs several test JVMs). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Runs the main looper, its clock 20 ms on each turn (for pages that post delayed work), until done holds; fails
     * after 30 s.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for ms (for a check that nothing happens). */
    public static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Clears a service a companion object keeps after its first use, so the next call is made on this server. */
    public static void forgetCachedService(Class<?> owner, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field cached = owner.getDeclaredField(field);
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** The text of the latest toast, or null when none was shown (ToastUtils puts the text in its own view; a plain toast has none). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view);
    }

    /** Whether view or a view inside it is a TextView showing text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * A continuation that drops what it is resumed with: for running a request's suspend body directly, which hands
     * back the retrofit Call the test then executes.
     */
    public static Continuation<Object> noContinuation() {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    @Override
    public void close() {
        server.stop(0);
        // App's start-up (in the tests that need App) installs its own validator (result == 1); the
        // tests that run later under AppApplication expect the library's default again.
        ApiHelper.validator = app.api.ApiValidator.DEFAULT;
    }
}
