package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import app.navigation.RecordingHost;
import org.junit.Before;

/** I14 refused: a code the server refuses (user/titan/invite_bind) shows the server's reason; no UI config reload, the modal stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InviteCodeRefusedTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    private final NavigationHost before = ModalRouter.instance;

    @After
    public void restoreRouter() {
        ModalRouter.instance = before;
    }

    @Test
    public void aRefusedCodeShowsTheReasonAndTheModalStays() throws Exception {
        server.answer("user/titan/invite_bind", "{\"result\":0,\"code\":40012,\"msg\":\"This invite code has expired\"}");
        server.answer("config/layout", "{\"code\":0,\"data\":{\"layout\":{}}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        List<Object[]> results = new ArrayList<>();
        ModalRouter.instance = RecordingHost.recordingRouter(results);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EditInviteCodeModal modal = new EditInviteCodeModal();
        modal.show(activity.getSupportFragmentManager(), "editInvite");
        ShadowLooper.idleMainLooper();

        ((EditText) modal.requireView().findViewById(R.id.inviteCode)).setText(" ZZ99 ");
        modal.requireView().findViewById(R.id.submit).performClick();
        FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

        assertEquals("ZZ99", server.form("user/titan/invite_bind").get("invite_code"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("This invite code has expired", toast.getText().toString());
        FormServer.idleFor(500);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(server.form("config/layout"));
        for (Object[] call : results) {
            assertNotEquals(EditInviteCodeModal.class, call[1]);
        }
        assertTrue(modal.isAdded() && modal.getDialog().isShowing());
    }
}
