/*
 * Calls handleJsRpcCall directly for a clockin JsCall, without a web view. It checks the check-in
 * request, the loading route pushed and the answer given to the prompt result. The suspend
 * function runs under runBlocking, so every assertion sees the finished call.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.webkit.JsPromptResult;
import app.api.ApiHelper;
import app.navigation.RecordingHost;
import app.ui.base.BaseRouterActivity;
import app.ui3.AppApplication;
import app.webpage.JsCall;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;

/** Web RPC `clockin`: the page's call checks in through playground/clock_in/check and answers the page with success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class JsRpcClockInTest {
    /** A router activity as the web page's host (never started: the clockin call does not use it). */
    public static class HostActivity extends BaseRouterActivity {
    }

    @Test
    public void theClockInCallChecksInAndConfirmsSuccessToThePage() throws Exception {
        FormServer server = new FormServer().answer("playground/clock_in/check", "{\"code\":0,\"result\":1,\"data\":{}}").install();
        RecordingHost router = new RecordingHost();
        // The activity is only built, never created, so none of its lifecycle runs.
        BaseRouterActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        List<String> confirmed = new ArrayList<>();
        // JsPromptResult passes itself to this receiver when it is confirmed, so each answer
        // string is collected in order.
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> JsRpcCallHandleCoroutineKt
                .handleJsRpcCall(new JsCall("clockin", ""), router.host, activity, result, null, continuation));

        // The form's only field is the sid; this class stores none, so the check relies on the
        // login store already holding sid-7.
        assertEquals("sid=sid-7", server.forms.get("playground/clock_in/check").get(0));
        server.close();
        // RecordingHost logs route calls by method and route name; a loading route pushed with a
        // callback is expected.
        assertNotNull(router.find("pushRouteWithCallback", "loading"));
        assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), confirmed.get(0));
    }
}
