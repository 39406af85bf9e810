/*
 * Runs OrderQueryFlow against a local form server whose shop/order_query handler records each
 * request form. The handler answers paid once the number of queries reaches paidFromQuery. The
 * server, the ApiHelper sid getter and the failure hook are set up on the first test and then kept
 * for the class. Each test starts with an empty queries list, and poll gathers the flow's emitted
 * booleans by blocking on a coroutine.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.ui3.AppApplication;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import testsupport.FormServer;

/** After paying, the order is polled (shop/order_query) until it is paid (the query limit: PaidCashierUnpaidOrderTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OrderQueryFlowTest {

    // One server for the class: the shop client keeps the service it built first.
    private static FormServer server;
    private static final List<String> queries = new ArrayList<>();
    private static int paidFromQuery;

    @Before
    public void startServer() throws Exception {
        queries.clear();
        // Only the first test starts the server; later tests reuse it, and the class-level
        // teardown closes it.
        if (server != null) {
            return;
        }
        server = new FormServer().handle("shop/order_query", exchange -> {
            queries.add(FormServer.readForm(exchange));
            // A paidFromQuery of 0 never answers paid; with 2, the first query answers false and
            // the second true.
            boolean paid = paidFromQuery > 0 && queries.size() >= paidFromQuery;
            FormServer.reply(exchange, "{\"code\":0,\"result\":1,\"data\":{\"paid\":" + paid + "}}");
        }).install();
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-1");
        // The failure hook ignores API failures by just returning Unit.
        ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> Unit.INSTANCE);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @SuppressWarnings("unchecked")
    // Takes at most two answers past the limit, so a poll that never stops fails instead of hanging.
    private List<Boolean> poll(int maxRetries) throws InterruptedException {
        OrderQueryModal modal = new OrderQueryModal();
        // runBlocking takes a lambda of scope and continuation, and FlowKt.toList gathers into a
        // fresh list; with maxRetries 5, take stops after at most 7 values.
        return (List<Boolean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.toList(FlowKt.take(new OrderQueryFlow(modal, "sid-1", "order-9").run(maxRetries), maxRetries + 2),
                        new ArrayList<>(), continuation));
    }

    @Test
    public void pollingEndsAtTheFirstPaidAnswer() throws Exception {
        paidFromQuery = 2;

        // With paidFromQuery 2 the expected emissions are false then true, and only two queries go
        // out although 5 retries were allowed, so the flow stops at the paid answer.
        assertEquals(Arrays.asList(false, true), poll(5));
        assertEquals(2, queries.size());
        assertTrue(queries.get(0).contains("order_sn=order-9"));
        assertTrue(queries.get(0).contains("sid=sid-1"));
    }
}
