package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.login.LoginManager;
import app.setting.SettingPage;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Web RPC `invite` (M10): a user who has not passed the face and real-name checks is told to verify first; going on
 * opens the settings page (where the checks are), and the page's call is answered false.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcInviteTest {

    @Test
    public void anUnverifiedUserIsSentToVerifyAndThePageHearsFalse() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // the signed-in user's profile, as LoginManager.getLoginInfo keeps it
        java.lang.reflect.Field profile = LoginManager.class.getDeclaredField("profileResp");
        profile.setAccessible(true);
        profile.set(null, new Gson().fromJson("{\"user_info\":{\"user_id\":7,\"nickname\":\"Ann\","
                + "\"is_authenticated\":false,\"is_name_authenticated\":false}}", TitanProfileResp.class));
        RouterHost host = ThemedRouterHost.start();
        // MainActivity hands the web pages' RPC calls to its own handler
        pub.fury.scaffold.widget.webview.JsPromptHandler.executor = new JsPromptHandler(host);
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("url", "https://activity.example/invite");
        host.router().pushRoute("web", args, null, null);
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView webView = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        List<String> confirmed = new CopyOnWriteArrayList<>();
        JsPromptResult result = new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
        String params = URLEncoder.encode("content=https://activity.example/live/join", "UTF-8");
        assertTrue(chrome.onJsPrompt(webView, "https://activity.example/invite", "harden://func?name=invite&params=" + params, "",
                result));

        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog dialog = host.find(ConfirmDialog.class);
        assertEquals(host.getString(R.string.live_go_to_robot_showtime_tip),
                ((TextView) dialog.requireView().findViewById(R.id.contentText)).getText().toString());
        dialog.requireView().findViewById(R.id.positive).performClick();

        assertTrue(FormServer.await(() -> !confirmed.isEmpty()));
        assertEquals("false", confirmed.get(0));
        assertTrue(FormServer.await(() -> host.find(SettingPage.class) != null));
    }
}
