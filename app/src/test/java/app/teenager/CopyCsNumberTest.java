/*
 * Drives the teenager intercept page in a RouterHost, with teenager mode on and the app config
 * naming the customer-service account. Tapping the hotline must open a ConfirmDialog showing that
 * account id. The test picks whichever of its two buttons carries the copy label, clicks it, and
 * then checks that the clipboard holds the id and that the copy toast was shown.
 */
package app.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.CustomService;
import cn.jalvatra.android.config.Official;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B17: the intercept page's hotline asks to copy the customer-service WeChat id; its 复制 button copies it and toasts so. */
@RunWith(RobolectricTestRunner.class)
public class CopyCsNumberTest {

    @Test
    public void theCopyButtonCopiesTheServiceId() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // The teenager_mode flag is stored before the route is pushed, so the intercept page opens
        // in teenager mode.
        LoginStore.getLoginStore().putBoolean("teenager_mode", true);
        // the app config (config/global) names the customer-service account
        ConfigManager.INSTANCE.setOfficial(new Official(new CustomService(null, 5L, "jal_cs_88")));
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":1}}}").install();
            // The host is built directly, without the themed start that other tests use.
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("teenagerIntercept", null, null, null);
            // The fragment can be found before its view exists, so both are awaited before
            // requireView.
            assertTrue(FormServer.await(() -> host.find(TeenagerInterceptPage.class) != null
                    && host.find(TeenagerInterceptPage.class).getView() != null));
            View hotline = host.find(TeenagerInterceptPage.class).requireView().findViewById(R.id.teenagerInterceptHotlineSmall);
            // With the service account configured, the hotline entry must be visible.
            assertEquals(View.VISIBLE, hotline.getVisibility());

            hotline.performClick();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            View dialog = host.find(ConfirmDialog.class).requireView();
            // The dialog's content is the account id from the config set above.
            assertEquals("jal_cs_88", ((TextView) dialog.findViewById(R.id.contentText)).getText().toString());
            String copy = host.getString(R.string.teenager_copy_cs_number_button);
            // The button is chosen by its text, not its side, so the test holds whichever of
            // positive or negative carries the copy label; the next assertion fails if neither
            // does.
            View copyButton = copy.equals(((TextView) dialog.findViewById(R.id.positive)).getText().toString())
                    ? dialog.findViewById(R.id.positive) : dialog.findViewById(R.id.negative);
            assertEquals(copy, ((TextView) copyButton).getText().toString());
            copyButton.performClick();

            ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip may be set after the click returns, so it is awaited.
            assertTrue(FormServer.await(() -> clipboard.hasPrimaryClip()));
            assertEquals("jal_cs_88", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // FormServer.toast() is compared with the copy toast string until they match.
            assertTrue(FormServer.await(() -> host.getString(R.string.teenager_copy_cs_number_toast).equals(FormServer.toast())));
        }
    }
}
