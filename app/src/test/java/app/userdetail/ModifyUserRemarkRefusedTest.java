package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A remark the server refuses (J7, from the user page's "more" menu): the editor opens for that user, sends the trimmed
 * remark to profile/set_comment, and on the refusal shows the server's message and stays open with the text, its
 * loading dialog gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserRemarkRefusedTest {

    @Test
    public void aRefusedRemarkShowsTheServersMessageAndKeepsTheEditorOpen() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\"},\"photo_list1\":[],\"in_black_list\":false}}")
                    .answer("profile/set_comment", "{\"code\":3001,\"result\":0,\"msg\":\"Remark has banned words\"}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            ModifyUserRemarkModal editor = openRemarkEditor(host, server, new UserInfo(66L, "Gus"));

            EditText input = editor.requireView().findViewById(R.id.et_user_remark);
            input.setText("  Neighbour  ");
            ShadowToast.reset();
            editor.requireView().findViewById(R.id.btn_modify_remark).performClick();

            FormServer.awaitMain(() -> server.lastForm("profile/set_comment") != null);
            assertEquals("66", server.form("profile/set_comment").get("user_id"));
            assertEquals("Neighbour", server.form("profile/set_comment").get("comment"));
            // ToastUtils shows its text in its own toast view.
            assertTrue(FormServer.await(() -> "Remark has banned words".equals(FormServer.toast())));
            assertTrue(FormServer.await(() -> host.find(LoadingDialog.class) == null));
            FormServer.idleFor(300);
            assertTrue(host.find(ModifyUserRemarkModal.class) == editor && editor.isAdded());
            assertEquals("  Neighbour  ", input.getText().toString());
        }
    }

    /**
     * The user page (route user) for [user], once loaded; its "more" menu's remark entry opens the remark editor,
     * returned once shown.
     */
    static ModifyUserRemarkModal openRemarkEditor(RouterHost host, FormServer server, UserInfo user) throws Exception {
        host.router().pushRoute("user", Map.of("userInfo", user), null, null);
        assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null
                && host.find(UserDetailFragment.class).getView() != null));
        FormServer.awaitMain(() -> server.lastForm("user/titan/detail") != null);

        host.find(UserDetailFragment.class).requireView().findViewById(R.id.moreImage).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        menu.getContentView().findViewById(R.id.dispatch_click_listener_view).performClick();
        assertTrue(FormServer.await(() -> host.find(ModifyUserRemarkModal.class) != null
                && host.find(ModifyUserRemarkModal.class).getView() != null));
        return host.find(ModifyUserRemarkModal.class);
    }
}
