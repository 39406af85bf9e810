/*
 * Checks that a reply with code 500001 logs the user out. The test runs only BlastInitTask from
 * the start-up tasks, which installs the app's API config into ApiHelper's statics. It then starts
 * a loopback HttpServer that records each form body and always answers with that code, and points
 * the Api's Retrofit at it. A proxy router records navigate and pushRoute arguments. With a sid
 * saved, getLoginInfo is run and must fail, send the sid and route to /register with a message,
 * and clear the session. ApiHelper's lists are copied when the test object is built and put back
 * in stopServer.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.Api;
import app.api.ApiHelper;
import app.api.ApiValidator;
import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.result.Result;
import app.route.LoginStore;
import app.startup2.Initializer;
import app.startup2.Startup;
import config.BlastInitTask;
import im.client.ClientManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/** App's API config: a reply with code 500001 (session no longer valid) logs the user out to /register. */
@RunWith(RobolectricTestRunner.class)
public class InvalidSessionLogoutTest {

    /**
     * Kept as a field so stopServer can stop it even when the test fails partway.
     */
    private HttpServer server;
    // App's API config stays in ApiHelper's statics: put back what other tests expect.
    private final List<Object> lists = new ArrayList<>(List.of(new ArrayList<>(ApiHelper.interceptors),
            new ArrayList<>(ApiHelper.callAdapters), new ArrayList<>(ApiHelper.converters)));

    /**
     * Runs after the test even on failure. The lists are cleared and refilled instead of replaced,
     * so ApiHelper keeps its own list objects with the contents they had before.
     */
    @After
    @SuppressWarnings("unchecked")
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Reset to ApiValidator.DEFAULT rather than to a copy.
        ApiHelper.validator = ApiValidator.DEFAULT;
        ApiHelper.interceptors.clear();
        ApiHelper.interceptors.addAll((List<okhttp3.Interceptor>) lists.get(0));
        ApiHelper.callAdapters.clear();
        ApiHelper.callAdapters.addAll((List<retrofit2.CallAdapter.Factory>) lists.get(1));
        ApiHelper.converters.clear();
        ApiHelper.converters.addAll((List<retrofit2.Converter.Factory>) lists.get(2));
    }

    @Test
    public void code500001ClearsTheSessionAndOpensTheLoginPage() throws Exception {
        // The main process runs App's start-up tasks; BlastInitTask installs App's API config.
        for (Initializer task : Startup.tasks) {
            // Only BlastInitTask is run; the other start-up tasks are skipped.
            if (task instanceof BlastInitTask) {
                // initialize is a suspend function, so runBlocking waits until the config is
                // installed before the client is built below.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> task.initialize(RuntimeEnvironment.getApplication(), c));
            }
        }
        // MainActivity's start installs the IM client (the logout disconnects it).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        List<String> forms = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/profile/titan/info", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // result 0 together with code 500001; the body is sent with status 200, so code 500001
            // is the only error signal in the reply.
            byte[] answer = "{\"code\":500001,\"result\":0,\"msg\":\"sid invalid\"}".getBytes(StandardCharsets.UTF_8);
            // The exact body length is declared, then the stream is closed to finish the exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The base URL ends in "/" as Retrofit requires, so relative paths such as
        // profile/titan/info resolve under it.
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", 5, 5, 5));
        // Emptied so services are created afresh against the client just set.
        Api.INSTANCE.getServiceCache().clear();
        List<Object[]> routes = new ArrayList<>();
        // Logout may use either navigate or pushRoute, so the arguments of both are recorded and
        // the first call is inspected.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                        routes.add(args);
                    }
                    return null;
                });
        LoginStore.getLoginStore().putString("sid", "sid-7"); // the session saved by an earlier login

        // runBlocking returns the login call's Result; the logout's navigation may come later,
        // hence the wait that follows.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
        assertTrue(FormServer.await(() -> !routes.isEmpty()));

        assertTrue(result instanceof Result.Error);
        // The whole form body is exactly the saved sid field.
        assertEquals("sid=sid-7", forms.get(0));
        assertEquals("/register", routes.get(0)[0]);
        assertEquals("登录状态失效", ((Map<?, ?>) routes.get(0)[1]).get("message"));
        // A null session id means the logout cleared the sid saved above.
        assertNull(LoginManager.getSessionId());
    }
}
