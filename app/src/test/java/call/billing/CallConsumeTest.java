/*
 * Invokes one billed minute of a video call against a fake form server and checks both directions.
 * It checks each id and flag posted to account/call_consume, and it checks the coin amount and
 * free minutes read back from the canned reply.
 */
package call.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;
import retrofit2.Call;
import testsupport.FormServer;

/** Call billing: each billed minute posts account/call_consume with the call's ids, and the coins left come back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallConsumeTest {

    private FormServer server;

    @After
    public void stopServer() {
        // The server is null when the test failed before creating it, so the close is guarded.
        if (server != null) {
            server.close();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVideoMinutePostsTheCallAndReadsTheCoinsLeft() throws Exception {
        server = new FormServer().answer("account/call_consume",
                "{\"code\":0,\"result\":1,\"data\":{\"call_id\":9,\"coin\":40,\"coin_amount\":960,\"call_duration\":2}}").install();

        // Time in seconds, taken before the call, is the lower bound for the posted time.
        long before = System.currentTimeMillis() / 1000;
        // The constructor's values show up in the form fields asserted below: session id, chat,
        // room and message ids 11, 22 and 33, call id 9, index 3, uuid, the video flag true and
        // source chat.
        TryConsumeCoinLambda minute = new TryConsumeCoinLambda("sid-7", 11L, 22L, 33L, 9, 3, "u-1", true, "chat", null);
        // invoke hands back a Retrofit call instead of running it, so execute here performs the
        // request synchronously and returns the parsed body.
        Call<Resp<CallConsumeResp>> call = (Call<Resp<CallConsumeResp>>) minute.invoke("any", FormServer.noContinuation());
        Resp<CallConsumeResp> resp = call.execute().body();

        Map<String, String> form = server.form("account/call_consume");
        assertEquals("sid-7", form.get("sid"));
        assertEquals("11", form.get("chat_id"));
        assertEquals("22", form.get("room_id"));
        assertEquals("33", form.get("message_id"));
        assertEquals("9", form.get("call_id"));
        assertEquals("3", form.get("index"));
        assertEquals("u-1", form.get("uuid"));
        // The boolean video flag is posted as 1.
        assertEquals("1", form.get("is_video"));
        assertEquals("chat", form.get("source"));
        // The posted time must lie between the two second readings taken around the call.
        long time = Long.parseLong(form.get("time"));
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);
        assertEquals(960, resp.getData().getCoinAmount());
        // call_duration 2 in the reply is read back as the free call minutes left, and coin_amount
        // 960 as the coin amount.
        assertEquals(2, resp.getData().getFreeCallMinutesLeft());
    }
}
