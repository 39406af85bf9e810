/*
 * Runs UtilsKtKt.handleProfileResponse on a profile parsed from JSON with active_status 2 and
 * register_step_status 1. A dynamic proxy implementing NavigationHost records the route name of
 * every awaitRoute or navigateForResult call and answers null, as if the step were closed. The
 * failure callback collects what it is given, and Function1Holder records each success run. Both
 * callbacks are built by hand as Kotlin function objects because suspend lambdas reach Java as
 * FunctionN types that take an extra Continuation. The test expects "realPersonAuth" as the only
 * route asked, one CancelFailure and no success.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp;
import pub.fury.blast.error.CancelFailure;

/**
 * A5, the login's profile step: an active account must pass "realPersonAuth" first; closing that step without
 * passing fails the login with a cancel, and home is not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class RealPersonAuthStepTest {

    @Test
    public void anActiveAccountMustPassRealPersonAuthBeforeHome() throws Exception {
        List<String> asked = new ArrayList<>();
        // Installed as the static ModalRouter.instance rather than passed in, since
        // handleProfileResponse takes no router argument.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    // The awaiting forms of RouteCalls reach the router as one call on a proxy.
                    if (method.getName().equals("awaitRoute") || method.getName().equals("navigateForResult")) {
                        asked.add((String) args[0]);
                        return null; // the step was closed
                    }
                    // Every other method gets FALSE for a primitive boolean return, which could
                    // not be unboxed from null, and null for any other return type.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Gson fills only the two given fields; the rest keep Gson's defaults.
        TitanProfileResp profile = new Gson().fromJson("{\"active_status\":2,\"register_step_status\":1}",
                TitanProfileResp.class);
        List<Object> failures = new ArrayList<>();
        List<Object> successes = new ArrayList<>();
        // Matches a suspend (failure) -> Unit: the second parameter is the continuation, and
        // returning Unit.INSTANCE means it finished without suspending.
        Function2<Object, Continuation<? super Unit>, Object> onFailure = (failure, c) -> {
            failures.add(failure);
            return Unit.INSTANCE;
        };
        Function1Holder onSuccess = new Function1Holder(successes);

        // The raw Function2 cast drops the lambda's generic types so Java accepts it for the
        // Kotlin parameter.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> UtilsKtKt.handleProfileResponse(profile,
                (kotlin.jvm.functions.Function2) onFailure, onSuccess, c));

        // List.of equality demands exactly one asked route, "realPersonAuth".
        assertEquals(List.of("realPersonAuth"), asked);
        assertEquals(1, failures.size());
        // The failure's string form is the assertion message, so a wrong failure type is named in
        // the report.
        assertTrue(String.valueOf(failures.get(0)), failures.get(0) instanceof CancelFailure);
        assertTrue(successes.isEmpty());
    }

    /** The success step (suspend () -> Unit): records that it ran. */
    private static final class Function1Holder implements kotlin.jvm.functions.Function1<Continuation<? super Unit>, Object> {
        /**
         * This is the test's own successes list, so each run is visible to the assertions.
         */
        private final List<Object> runs;

        Function1Holder(List<Object> runs) {
            this.runs = runs;
        }

        @Override
        public Object invoke(Continuation<? super Unit> continuation) {
            runs.add("home");
            return Unit.INSTANCE;
        }
    }
}
