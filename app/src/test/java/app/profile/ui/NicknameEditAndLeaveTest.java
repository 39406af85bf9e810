/*
 * Walks the nickname rules through a themed router host. The nickname row opens the editor, where
 * a blank save is refused and the editor stays, while a padded name comes back trimmed and flags
 * the page as changed. The back button's leave question, answered positive, then sends
 * profile/update and closes the page. openProfile is static so that HobbyRowOpensEditorTest can
 * reuse it.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Profile editing rules (I3): the nickname row opens editNickname, whose Save refuses a blank name and hands back the
 * trimmed one; leaving the profile with that unsaved change asks first, and "save" sends it (profile/update) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameEditAndLeaveTest {

    /**
     * Opens the profile page over another page (the "me" tab in the app), once it shows Lan's profile; what it closes
     * with goes in closed.
     */
    static ProfileEditPage openProfile(RouterHost host, List<Object> closed) throws InterruptedException {
        // The loading route sits beneath the profile, so closing the profile has a page to return
        // to.
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRouteWithCallback("profile", null, null, null, result -> {
            // String.valueOf turns a null result into the text "null", so any close, even one
            // without a value, makes closed non-empty.
            closed.add(String.valueOf(result));
            return Unit.INSTANCE;
        });
        // Both conditions are needed: the page can be found before its view exists, and
        // requireView would throw then.
        assertTrue(FormServer.await(() -> host.find(ProfileEditPage.class) != null
                && host.find(ProfileEditPage.class).getView() != null));
        ProfileEditPage page = host.find(ProfileEditPage.class);
        TextView nickname = page.requireView().findViewById(R.id.nickname_text_view);
        FormServer.awaitMain(() -> "Lan".contentEquals(nickname.getText()));
        return page;
    }

    /** Taps the profile page's back button; the leave question it asks. */
    static ConfirmDialog tapBack(RouterHost host, ProfileEditPage page) throws InterruptedException {
        page.requireView().findViewById(R.id.back_view).performClick();
        // The leave dialog is awaited the same way, by fragment and by view, before it is
        // returned.
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        return host.find(ConfirmDialog.class);
    }

    @Test
    public void aBlankNicknameIsRefusedAndLeavingWithAnEditAsksAndSaves() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25,\"height\":\"170\"}}}")
                    .answer("profile/update", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = openProfile(host, closed);
            TextView nickname = page.requireView().findViewById(R.id.nickname_text_view);

            page.requireView().findViewById(R.id.profile_edit_page_linear_layout_8).performClick();
            assertTrue(FormServer.await(() -> host.find(EditNickNamePage.class) != null
                    && host.find(EditNickNamePage.class).getView() != null));
            EditNickNamePage editor = host.find(EditNickNamePage.class);
            EditText field = editor.requireView().findViewById(R.id.edtOutcomeName);
            assertEquals("Lan", field.getText().toString());
            MaterialToolbar toolbar = editor.requireView().findViewById(R.id.head_toolbar);

            field.setText("   ");
            // performIdentifierAction returns true only when the item was handled, so this also
            // proves that save ran for the blank name.
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_save, 0));
            FormServer.idleFor(200);
            // This toast is the page's refusal of the blank name, and the next assertion shows the
            // editor stayed open.
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
            assertNotNull(host.find(EditNickNamePage.class));

            // The leading and trailing spaces must be dropped, so the profile has to show exactly
            // Mei.
            field.setText("  Mei ");
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            FormServer.awaitMain(() -> "Mei".contentEquals(nickname.getText()));
            // The returned name is not yet saved at this point; the page only flags the change.
            assertTrue(page.hasUnsavedChanges);

            // Positive on the leave question is the save choice: it must post profile/update and
            // then close the page.
            tapBack(host, page).requireView().findViewById(R.id.positive).performClick();

            FormServer.awaitMain(() -> !closed.isEmpty());
            Map<String, String> saved = server.form("profile/update");
            assertEquals("sid-7", saved.get("sid"));
            assertEquals("Mei", saved.get("nickname"));
            // The age still goes out as "25" from the loaded info, which shows that the save sends
            // every basic, not just the edited one.
            assertEquals("25", saved.get("age"));
        }
    }
}
