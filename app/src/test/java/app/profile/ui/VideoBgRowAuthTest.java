/*
 * Checks the video background row of the profile page against its audit record and the ACL gate.
 * Each test serves profile/titan/info with a given video_background record and has the activity's
 * UserViewModel load it. It then pushes the profile route and reads the row's state text. One test
 * shows that a record without a status gives the default prompt. The other sets AclManager's
 * static ACL fields so the row first opens LevelNotEnoughModal with the unlock level, then opens
 * EditVideoBgPage once the ACL permits it.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.lifecycle.ViewModelProvider;

import app.alert.LevelNotEnoughModal;
import app.config.AclManager;
import app.me.UserViewModel;
import app.profile.videobg.EditVideoBgPage;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclFuncAvailableLevelInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Video background (I11) from the profile page: the row shows the server's audit state and goes through checkAuth 21;
 * while my level is too low (ACL -1) it opens the level-not-enough pop-up naming the unlock level, not editVideoBg;
 * once permitted it opens editVideoBg. A record without a status is no refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoBgRowAuthTest {

    private FormServer server;

    @Before
    public void startServer() throws Exception {
        server = new FormServer().install();
        // Drops the cached service named api on UserApi's companion before each test, so it is
        // created anew once this server is installed.
        FormServer.forgetCachedService(app.userdetail.UserApi.Companion.getClass(), "api");
    }

    @After
    public void closeServer() {
        server.close();
        // AclManager's fields are static, so they are reset after each test to keep one test's ACL
        // from gating the next.
        AclManager.aclInfo = null;
        AclManager.aclFuncAvailableLevelInfo = null;
    }

    /**
     * Set by openProfileWithVideoBackground; the tests read it afterwards to find the page and the
     * pop-ups.
     */
    private RouterHost host;

    /** Opens my profile page with this video background audit record and returns its state text. */
    private TextView openProfileWithVideoBackground(String videoBackground) throws Exception {
        // The video_background record is spliced in as raw text, so the argument must be valid
        // JSON for that field.
        server.answer("profile/titan/info", "{\"code\":0,\"result\":1,\"data\":{\"strategy\":{},"
                + "\"audit_status_info\":{\"avatar\":{\"status\":1},\"video_background\":" + videoBackground + "},"
                + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"avatar\":\"https://cdn.example/a.jpg\"}}}");
        host = ThemedRouterHost.start();
        // MainActivity loads its UserViewModel (my profile with its audit states) as it starts; the page shares it
        new ViewModelProvider(host).get(UserViewModel.class).refresh();
        host.router().pushRoute("profile", null, null, null);
        FormServer.awaitMain(() -> host.find(ProfileEditPage.class) != null
                && host.find(ProfileEditPage.class).getView() != null);
        return host.find(ProfileEditPage.class).requireView().findViewById(R.id.tvVideoBackgroundSettingIndex);
    }

    @Test
    public void aVideoBackgroundWithoutStatusIsNotReadAsRefused() throws Exception {
        TextView state = openProfileWithVideoBackground("{\"content\":\"\"}");
        // Waits for any text at all, since the row stays blank until the audit states arrive.
        FormServer.awaitMain(() -> state.getText().length() > 0);
        // A record holding only an empty content and no status shows the default setup prompt, not
        // a refused state.
        assertEquals("设置你的视频背景", state.getText().toString());
    }

    @Test
    public void theRowIsGatedByCheckAuth21() throws Exception {
        // The value -1 for video_background, together with func_21_level 6, makes the row refuse
        // and name level 6 as the unlock level.
        AclManager.aclInfo = new Gson().fromJson("{\"video_background\":-1}", AclInfo.class);
        AclManager.aclFuncAvailableLevelInfo = new Gson().fromJson("{\"func_21_level\":6}", AclFuncAvailableLevelInfo.class);
        TextView state = openProfileWithVideoBackground("{\"status\":2}");
        ProfileEditPage page = host.find(ProfileEditPage.class);
        // With status 2 the state text is the same default prompt as in the test above.
        FormServer.awaitMain(() -> "设置你的视频背景".contentEquals(state.getText()));

        page.requireView().findViewById(R.id.videoBgSetting).performClick();
        FormServer.awaitMain(() -> host.find(LevelNotEnoughModal.class) != null
                && host.find(LevelNotEnoughModal.class).getView() != null);
        LevelNotEnoughModal modal = host.find(LevelNotEnoughModal.class);
        assertEquals("6级解锁以下权限",
                ((TextView) modal.requireView().findViewById(R.id.modal_desc_text)).getText().toString());
        assertEquals("设置视频背景",
                ((TextView) modal.requireView().findViewById(R.id.modal_unlock_func_name)).getText().toString());
        // The 300 ms idle means an editor opened alongside the modal would already be in the host
        // by the check below.
        FormServer.idleFor(300);
        assertNull(host.find(EditVideoBgPage.class));

        modal.dismiss();
        FormServer.awaitMain(() -> host.find(LevelNotEnoughModal.class) == null);
        // The ACL is switched to 1 only after the modal has gone, and the 600 ms idle lets the
        // dismissal settle before the second tap.
        AclManager.aclInfo = new Gson().fromJson("{\"video_background\":1}", AclInfo.class);
        FormServer.idleFor(600);
        page.requireView().findViewById(R.id.videoBgSetting).performClick();
        assertTrue(FormServer.await(() -> host.find(EditVideoBgPage.class) != null));
        // The permitted tap opens the editor without showing the modal again.
        assertNull(host.find(LevelNotEnoughModal.class));
    }
}
