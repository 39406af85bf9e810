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
import app.relationship.LocalServer;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/** Invite code (I14): the typed code is bound (user/titan/invite_bind), the UI config reloaded, and the modal closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BindInviteCodeTest {

    private final NavigationHost before = ModalRouter.instance;

    @After
    public void restoreRouter() {
        ModalRouter.instance = before;
    }

    @Test
    public void theTypedCodeIsBoundAndTheModalCloses() throws Exception {
        LocalServer.answer("user/titan/invite_bind", "{\"code\":0,\"data\":{}}");
        LocalServer.answer("config/layout", "{\"code\":0,\"data\":{\"layout\":{}}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        List<Object[]> results = new ArrayList<>();
        ModalRouter.instance = LocalServer.recordingRouter(results);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EditInviteCodeModal modal = new EditInviteCodeModal();
        modal.show(activity.getSupportFragmentManager(), "editInvite");
        ShadowLooper.idleMainLooper();

        ((EditText) modal.requireView().findViewById(R.id.inviteCode)).setText(" AB12 ");
        modal.requireView().findViewById(R.id.submit).performClick();
        LocalServer.awaitMain(() -> !results.isEmpty());

        assertEquals("AB12", LocalServer.form("user/titan/invite_bind").get("invite_code"));
        assertEquals("sid-7", LocalServer.form("user/titan/invite_bind").get("sid"));
        assertEquals("sid-7", LocalServer.form("config/layout").get("sid"));
        assertEquals(EditInviteCodeModal.class, results.get(0)[1]);
    }
}
