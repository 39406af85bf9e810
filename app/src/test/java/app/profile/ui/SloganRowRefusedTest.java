/*
 * Follows the slogan row through the router. A loading page and then the profile page are pushed.
 * The slogan row opens SloganEditPage prefilled with the loaded slogan, and the toolbar's save
 * action sends the edited text. The server refuses set_slogan with result 0 and a message. The
 * test checks that the sent slogan is trimmed and that the toast shows the server's message.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Signature (I4) through its row: the editor opens with the slogan shown, Save sends the trimmed text to
 * profile/set_slogan, and a refusal shows the server's reason instead of the success toast.
 */
@RunWith(RobolectricTestRunner.class)
public class SloganRowRefusedTest {

    @Test
    public void theEditedSloganIsSentAndARefusalShowsItsReason() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"slogan\":\"old words\"}}}")
                    .answer("profile/set_slogan", "{\"result\":0,\"code\":3001,\"msg\":\"banned words\"}")
                    .install();
            // Pushing a loading route first leaves another page beneath the profile page.
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("profile", null, null, null);
            assertTrue(FormServer.await(() -> host.find(ProfileEditPage.class) != null
                    && host.find(ProfileEditPage.class).getView() != null));
            ProfileEditPage page = host.find(ProfileEditPage.class);
            TextView slogan = page.requireView().findViewById(R.id.profile_edit_page_text_view_8);
            // The slogan text is filled only after profile/titan/info returns, so the test waits
            // for it before opening the editor.
            FormServer.awaitMain(() -> "old words".contentEquals(slogan.getText()));

            page.requireView().findViewById(R.id.profile_edit_page_linear_layout_10).performClick();
            assertTrue(FormServer.await(() -> host.find(SloganEditPage.class) != null
                    && host.find(SloganEditPage.class).getView() != null));
            SloganEditPage editor = host.find(SloganEditPage.class);
            EditText field = editor.requireView().findViewById(R.id.editable);
            // The editor starts with the profile's current slogan.
            assertEquals("old words", field.getText().toString());
            // Leading and trailing spaces exercise trimming: "  new words " must be sent as "new
            // words".
            field.setText("  new words ");
            ((MaterialToolbar) editor.requireView().findViewById(R.id.toolbar_2)).getMenu()
                    .performIdentifierAction(R.id.action_save, 0);

            // Waits on the sent form first, since the toast only comes after the server has
            // answered it.
            FormServer.awaitMain(() -> server.lastForm("profile/set_slogan") != null);
            assertEquals("new words", server.form("profile/set_slogan").get("slogan"));
            assertEquals("sid-7", server.form("profile/set_slogan").get("sid"));
            // the failure shows through utilcode's ToastUtils, whose own toast view holds the text
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("banned words", toast.getText().toString());
        }
    }
}
