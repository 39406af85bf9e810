package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.setting.SettingPage;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Web RPC `invite` (M10): a user who has not passed the face and real-name checks is told to verify first; going on
 * opens the settings page (where the checks are), and the page's call is answered false.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcInviteTest {

    @Test
    public void anUnverifiedUserIsSentToVerifyAndThePageHearsFalse() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        WebPageRpc.signedInProfile("{\"user_info\":{\"user_id\":7,\"nickname\":\"Ann\","
                + "\"is_authenticated\":false,\"is_name_authenticated\":false}}");
        WebPageRpc page = WebPageRpc.open("https://activity.example/invite");
        RouterHost host = page.host;

        assertTrue(page.call("invite", "content=https://activity.example/live/join"));

        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog dialog = host.find(ConfirmDialog.class);
        assertEquals(host.getString(R.string.live_go_to_robot_showtime_tip),
                ((TextView) dialog.requireView().findViewById(R.id.contentText)).getText().toString());
        dialog.requireView().findViewById(R.id.positive).performClick();

        assertTrue(FormServer.await(() -> !page.confirmed.isEmpty()));
        assertEquals("false", page.confirmed.get(0));
        assertTrue(FormServer.await(() -> host.find(SettingPage.class) != null));
    }
}
