/*
 * Calls SendSmsCodeCoroutine directly against a FormServer that answers user/sms_code, then checks
 * the form fields that went out and the parsed reply.
 */
package app.login;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import pub.fury.network.http.Resp;
import retrofit2.Call;
import testsupport.FormServer;

/** Phone login: the sign-up page asks user/sms_code for a code for the number, as the page builds the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SendSmsCodeTest {

    private FormServer server;

    @After
    public void stopServer() {
        // Null when the test stopped before it created the server.
        if (server != null) {
            server.close();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCodeRequestCarriesTheNumberItsPurposeAndCountryCode() throws Exception {
        server = new FormServer().answer("user/sms_code", "{\"code\":0,\"result\":1,\"msg\":\"sent\"}").install();

        // As MobileLoginPage builds it: country code 86, the number, the "register" purpose.
        SendSmsCodeCoroutine request = new SendSmsCodeCoroutine(86, "13800000000", "register", null);
        // The cast treats invoke's result as the Retrofit Call itself; execute() then sends it
        // synchronously on this thread.
        Call<Resp<Object>> call = (Call<Resp<Object>>) request.invoke(FormServer.noContinuation());
        Resp<Object> resp = call.execute().body();

        Map<String, String> form = server.form("user/sms_code");
        assertEquals("13800000000", form.get("phone"));
        assertEquals("register", form.get("type"));
        // The int country code 86 arrives as the form string "86".
        assertEquals("86", form.get("country_code"));
        assertEquals(1, resp.getResult());
        assertEquals("sent", resp.getMsg());
    }
}
