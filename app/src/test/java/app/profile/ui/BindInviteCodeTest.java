package app.profile.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import app.navigation.RecordingHost;
import org.junit.Before;

/** Invite code (I14): the typed code is bound (user/titan/invite_bind), the UI config reloaded, and the modal closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BindInviteCodeTest {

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
    public void theTypedCodeIsBoundAndTheModalCloses() throws Exception {
        server.answer("user/titan/invite_bind", "{\"code\":0,\"data\":{}}");
        server.answer("config/layout", "{\"code\":0,\"data\":{\"layout\":{}}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        List<Object[]> results = new ArrayList<>();
        ModalRouter.instance = RecordingHost.recordingRouter(results);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EditInviteCodeModal modal = new EditInviteCodeModal();
        modal.show(activity.getSupportFragmentManager(), "editInvite");
        ShadowLooper.idleMainLooper();

        ((EditText) modal.requireView().findViewById(R.id.inviteCode)).setText(" AB12 ");
        modal.requireView().findViewById(R.id.submit).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        assertEquals("AB12", server.form("user/titan/invite_bind").get("invite_code"));
        assertEquals("sid-7", server.form("user/titan/invite_bind").get("sid"));
        assertEquals("sid-7", server.form("config/layout").get("sid"));
        assertEquals(EditInviteCodeModal.class, results.get(0)[1]);
    }
}
