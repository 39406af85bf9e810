/*
 * Opens the ralteTor page on a themed router host with greeting allowed and two men listed, taps
 * the greet-all button, and follows the alert's choices against the form server. Each test
 * installs its own answers; openWithTwoMen clears the cached APIs and sets the static ACL before
 * pushing the routes, and clearAcl resets that ACL after each test. Success shows as a greeting
 * form plus a refetched list, refusals as the server's toast with the list unchanged, and cancel
 * as no greeting request and no editor page.
 */
package app.raltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.chat.NewVipUserApi;
import app.config.AclManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * C5, greeting all the new VIP men in one tap (checkAuth 40, greet): the page's button asks whether to edit the
 * message; "edit" opens the one-tap message page with the saved text, saving it greets every listed user with it, and
 * the page shows the list fetched again. A greeting the server refuses shows its message; the list is not fetched
 * again. A pull-to-refresh the server refuses shows its message and ends; the men stay listed. The alert's "取消"
 * greets nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GreetAllVipTest {

    /**
     * AclManager.aclInfo is static, so without this reset the greet permission set in
     * openWithTwoMen would carry into later tests.
     */
    @After
    public void clearAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void editingTheMessageGreetsEveryoneAndReloads() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/latest_boy_vip", TWO_MEN)
                    .answer("profile/quick_sayhi/get", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"content\":\"Hi there\"}}")
                    .answer("profile/quick_sayhi/set", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .answer("sns/titan/girl_multi_sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            RalteTorPage page = openWithTwoMen(host);
            View greetAll = page.requireView().findViewById(R.id.silent_call_button);
            assertTrue(greetAll.isEnabled());
            // Answering the list with a single man (63) before the tap tells the refetched list
            // apart from the first one: the item count drops from 2 to 1 only if the page fetched
            // again.
            server.answer("user/titan/latest_boy_vip", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":63,\"nickname\":\"Lee\"}],\"allow_say_hi\":true,\"count_down_time\":0}}");

            greetAll.performClick();
            FormServer.awaitMain(() -> host.find(EditSayHiAlertDialog.class) != null
                    && host.find(EditSayHiAlertDialog.class).getView() != null);
            // button_accept is the edit choice here, and the test expects it to open the editor
            // page showing the saved text.
            host.find(EditSayHiAlertDialog.class).requireView().findViewById(R.id.button_accept).performClick();
            FormServer.awaitMain(() -> host.find(EditOneClickSayHiMsgPage.class) != null
                    && host.find(EditOneClickSayHiMsgPage.class).getView() != null);
            EditOneClickSayHiMsgPage editor = host.find(EditOneClickSayHiMsgPage.class);
            EditText message = editor.requireView().findViewById(R.id.input_sayhi_msg);
            FormServer.awaitMain(() -> "Hi there".contentEquals(message.getText()));
            message.setText("Hello, new friend");
            editor.requireView().findViewById(R.id.btn_save).performClick();

            // Waiting for both the greeting form and the one-row list makes sure the save, the
            // greeting and the refetch have all happened before any field is read.
            FormServer.awaitMain(() -> server.form("sns/titan/girl_multi_sayhi") != null
                    && page.recyclerView.getAdapter().getItemCount() == 1);
            assertEquals("Hello, new friend", server.form("profile/quick_sayhi/set").get("content"));
            // Both men's ids go out as a single comma-joined user_ids value in list order, and the
            // edited text goes as the message.
            assertEquals("61,62", server.form("sns/titan/girl_multi_sayhi").get("user_ids"));
            assertEquals("Hello, new friend", server.form("sns/titan/girl_multi_sayhi").get("say_hi_msg"));
            assertEquals("sid-7", server.form("sns/titan/girl_multi_sayhi").get("sid"));
            assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void aRefusedGreetingShowsTheServersMessageAndKeepsTheList() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/latest_boy_vip", TWO_MEN)
                    .answer("sns/titan/girl_multi_sayhi", "{\"code\":4002,\"result\":0,\"msg\":\"Greeted too often today\"}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            RalteTorPage page = openWithTwoMen(host);

            page.requireView().findViewById(R.id.silent_call_button).performClick();
            FormServer.awaitMain(() -> host.find(EditSayHiAlertDialog.class) != null
                    && host.find(EditSayHiAlertDialog.class).getView() != null);
            // "no edit": greet everyone without a new message
            host.find(EditSayHiAlertDialog.class).requireView().findViewById(R.id.button_reject).performClick();
            FormServer.awaitMain(() -> "Greeted too often today".equals(FormServer.toast()));
            // Idling 300 ms after the toast leaves room for a refetch that must not happen.
            FormServer.idleFor(300);

            assertEquals("61,62", server.form("sns/titan/girl_multi_sayhi").get("user_ids"));
            // A single list request means only the opening load ran; the refused greeting
            // triggered no refetch.
            assertEquals(1, server.forms.get("user/titan/latest_boy_vip").size());
            assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void aRefusedPullToRefreshShowsTheServersMessageAndEnds() throws Exception {
        try (FormServer server = new FormServer()) {
            // The first answer serves the opening load and the second refuses the pull-to-refresh.
            server.answer("user/titan/latest_boy_vip", TWO_MEN, "{\"code\":5003,\"result\":0,\"msg\":\"Service busy\"}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            RalteTorPage page = openWithTwoMen(host);

            page.refreshLayout.autoRefresh();
            FormServer.awaitMain(() -> "Service busy".equals(FormServer.toast()));
            assertEquals(2, server.forms.get("user/titan/latest_boy_vip").size());
            // Three seconds of main-looper time let the refresh layout finish, so its state reads
            // None rather than still refreshing.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

            assertEquals(RefreshState.None, page.refreshLayout.getState());
            assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void theAlertsCancelGreetsNobody() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/latest_boy_vip", TWO_MEN)
                    .answer("sns/titan/girl_multi_sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            RalteTorPage page = openWithTwoMen(host);

            page.requireView().findViewById(R.id.silent_call_button).performClick();
            FormServer.awaitMain(() -> host.find(EditSayHiAlertDialog.class) != null
                    && host.find(EditSayHiAlertDialog.class).getView() != null);
            View alert = host.find(EditSayHiAlertDialog.class).requireView();
            boolean tapped = false;
            // The loop taps whichever of the three views shows the cancel label, so the test does
            // not depend on which button carries it.
            for (int id : new int[]{R.id.edit_say_hi, R.id.button_reject, R.id.button_accept}) {
                if (FormServer.showsText(alert.findViewById(id), "取消")) {
                    alert.findViewById(id).performClick();
                    tapped = true;
                }
            }
            // At least one of the three views must have shown the cancel label.
            assertTrue(tapped);
            // Idling 500 ms gives any greeting request time to arrive before the check that none
            // did.
            FormServer.idleFor(500);

            assertEquals(null, server.form("sns/titan/girl_multi_sayhi"));
            assertEquals(null, host.find(EditOneClickSayHiMsgPage.class));
        }
    }

    /**
     * Two men, 61 and 62, with greeting allowed and no countdown.
     */
    private static final String TWO_MEN = "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
            + "{\"user_id\":61,\"nickname\":\"Jo\"},{\"user_id\":62,\"nickname\":\"Kim\"}],"
            + "\"allow_say_hi\":true,\"count_down_time\":0}}";

    /**
     * The ralteTor page pushed over the loading page on host, greeting allowed (checkAuth 40), once it lists the two men
     * of TWO_MEN (the APIs made anew on this test's server).
     */
    private static RalteTorPage openWithTwoMen(RouterHost host) throws Exception {
        FormServer.forgetCachedService(NewVipUserApi.Companion.getClass(), "DEFAULT");
        FormServer.forgetCachedService(RalteTorApi.Companion.getClass(), "api");
        // An ACL whose greet is 1 lets the page pass its checkAuth 40.
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
        // Loading is pushed first so that ralteTor sits on top of it.
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRoute("ralteTor", null, null, null);
        // The wait ends only when the page exists, has its view, and its adapter holds both men.
        FormServer.awaitMain(() -> host.find(RalteTorPage.class) != null
                && host.find(RalteTorPage.class).getView() != null
                && host.find(RalteTorPage.class).recyclerView.getAdapter().getItemCount() == 2);
        return host.find(RalteTorPage.class);
    }
}
