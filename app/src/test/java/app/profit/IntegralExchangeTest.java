/*
 * Calls the exchange suspend function twice from Java through runBlocking against a local
 * FormServer. The first call gets an accepted answer and the second a refusal, and the test checks
 * both posted forms and both kinds of response.
 */
package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/** Integral page: exchanging score for a diamond option posts its sn with the session; a refusal is no success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IntegralExchangeTest {

    @Test
    public void anAcceptedExchangeIsASuccessAndARefusalKeepsTheServersCode() throws Exception {
        try (FormServer server = new FormServer()) {
            // The two answers are served in the order the calls arrive: the first call gets code 0
            // and the second gets 2001.
            server.answer("wealth/score/exchange_coin_do", "{\"code\":0,\"msg\":\"ok\"}",
                    "{\"code\":2001,\"msg\":\"score not enough\"}").install();
            // Forms are recorded in arrival order, so index 0 belongs to c10 and index 1 to c99.
            List<String> forms = server.forms.get("wealth/score/exchange_coin_do");

            ExchangeResponse accepted = exchange("c10");
            ExchangeResponse refused = exchange("c99");

            assertTrue(forms.get(0).contains("sid=sid-7"));
            assertTrue(forms.get(0).contains("sn=c10"));
            assertTrue(forms.get(1).contains("sn=c99"));
            assertTrue(accepted instanceof SuccessResponse);
            assertFalse(refused instanceof SuccessResponse);
            // The refusal keeps the server's code and message rather than replacing them with a
            // generic failure.
            assertEquals(2001, refused.getCode());
            assertEquals("score not enough", refused.getMsg());
        }
    }

    /**
     * runBlocking runs the suspend call on this thread and returns its value, handing the lambda's
     * continuation to exchangeDiamonds.
     */
    private static ExchangeResponse exchange(String sn) throws InterruptedException {
        return (ExchangeResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                IntegralExchangeCalls.INSTANCE.exchangeDiamonds(sn, continuation));
    }
}
