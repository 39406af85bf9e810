/*
 * Covers a call record row's actions in two tests. The first sets an ACL that allows viewing users
 * but not video calls, and swaps ModalRouter.instance for a proxy that records route calls. It
 * then clicks the row, the avatar and the call-back button, checking the routes asked for and that
 * account/call_consume is never posted. The second runs under the full application with an IM
 * server and a billing CallHost, and allows video calls. Its call-back must end at the
 * ChargeTipFragment cost confirm, with no call message sent and no call screen opened. The row
 * helper forces a layout so the list has child views to click.
 */
package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.CallHost;
import app.call.ui2.TTCallUI;
import app.config.AclManager;
import app.fragmentstack.RouterHostActivity;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.payment.ChargeTipFragment;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.App;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.ImServer;

/**
 * E9: a call record's row and avatar open the caller's page (checkAuth 39 allows it); its call-back button asks
 * checkAuth 19 for a video call, which this user's ACL refuses: the refusal is shown and no call is billed. Allowed,
 * the call-back goes through MainActivity's call billing to PayMgr.startCall's cost confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallRecordRowActionsTest {

    @Test
    public void rowAndAvatarOpenTheUserAndARefusedCallBackStartsNothing() throws Exception {
        // The session is stored before the page asks for records.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The call_consume answer is stubbed so that a billing request, if one were made,
            // would be recorded. The final null check then proves none went out.
            server.answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":5,\"time_desc\":\"02:10\",\"time\":\"12-15 20:01\",\"coin\":30,\"is_video\":true,\"call_is_me\":true,"
                    + "\"user_info\":{\"user_id\":44,\"nickname\":\"Amy\"}}]}}")
                    .answer("account/call_consume", "{\"code\":0,\"result\":1,\"data\":{}}").install();
            // The ACL is injected directly, giving view_user_detail 1 and video_call -4, so the
            // row opens users and the call-back is refused.
            AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1,\"video_call\":-4}", AclInfo.class);
            RouterHostActivity host = RouterHostActivity.start();
            host.getRouter().pushRoute("callRecord", null, null, null);
            // row(host) stays null until the list has laid out at least one child.
            assertTrue(FormServer.await(() -> row(host) != null));

            // A concurrent list, because the test thread polls it while the proxy may be called
            // from another thread.
            List<Object[]> asked = new CopyOnWriteArrayList<>();
            // Every NavigationHost call goes to this proxy, so route requests are recorded instead
            // of opening screens.
            ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                        // Only pushRoute and awaitRoute are recorded, each as the method name, the
                        // route and the second argument (or null when there is none).
                        if (method.getName().equals("pushRoute") || method.getName().equals("awaitRoute")) {
                            asked.add(new Object[] {method.getName(), args[0], args.length > 1 ? args[1] : null});
                        }
                        // Methods returning a primitive boolean get false, because returning null
                        // there would fail when unboxed. Any other method gets null.
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    });

            row(host).performClick();
            assertTrue(FormServer.await(() -> asked.size() == 1));
            assertEquals("pushRoute", asked.get(0)[0]);
            assertEquals("user", asked.get(0)[1]);
            // The row's route arguments map carries a UserInfo for record 5's user, whose id is
            // 44.
            assertEquals(44L, ((UserInfo) ((Map<?, ?>) asked.get(0)[2]).get("userInfo")).getUserId());

            // The avatar click must ask for the same "user" route as the whole row.
            row(host).findViewById(R.id.headerImage).performClick();
            assertTrue(FormServer.await(() -> asked.size() == 2));
            assertEquals("user", asked.get(1)[1]);

            // The call-back button is shown for this video record.
            View callBack = row(host).findViewById(R.id.recallVideo);
            assertEquals(View.VISIBLE, callBack.getVisibility());
            callBack.performClick();
            assertTrue(FormServer.await(() -> asked.size() == 3));
            // With the refused ACL the call-back ends in an awaitRoute request rather than a
            // pushRoute.
            assertEquals("awaitRoute", asked.get(2)[0]);
            // Idling 300 ms gives a billing request time to be posted before asserting that none
            // was.
            FormServer.idleFor(300);
            assertNull(server.lastForm("account/call_consume"));
        }
    }

    /**
     * Allowed by the ACL, the call-back of Lin's video call goes through MainActivity's call billing
     * (ChatRepo.fetchChatStatus with isVideoCall → CallBillingHandler → PayMgr.startCall): this woman's cost confirm
     * names his video price, 30 coins a minute; no call message goes out and no call screen opens.
     */
    @Test
    @Config(application = App.class, shadows = ImServer.PlainPayload.class)
    public void anAllowedCallBackOpensTheCallsCostConfirm() throws Exception {
        // Both servers close at the end of the block, even when an assertion fails.
        try (FormServer boot = new FormServer(); ImServer im = new ImServer(42, "sid-7")) {
            CallHost call = CallHost.withBilling(im, boot);
            boot.answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":5,\"time_desc\":\"02:10\",\"time\":\"12-15 20:01\",\"coin\":30,\"is_video\":true,"
                    + "\"call_is_me\":true,\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\"}}]}}");
            // video_call 1 lets the call-back pass the ACL check this time.
            AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1,\"video_call\":1}", AclInfo.class);
            call.host.router().pushRoute("callRecord", null, null, null);
            assertTrue(FormServer.await(() -> row(call.host) != null));

            row(call.host).findViewById(R.id.recallVideo).performClick();

            // The call-back must end in the cost confirm fragment.
            ChargeTipFragment tip = call.await(ChargeTipFragment.class);
            // The expected desc formats cost_for_call with the video call label and 30.
            assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.call__video), 30),
                    tip.requireArguments().getString("desc"));
            // After the confirm opens, the test idles to check that no chat message was sent and
            // no call screen opened.
            FormServer.idleFor(300);
            assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
            assertNull(call.host.find(TTCallUI.class));
        }
    }

    /**
     * Measures and lays out the list at 1080x1920, so the RecyclerView creates its child views.
     * Returns the first row, or null when the list is empty or not yet present.
     */
    private static View row(RouterHostActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallRecordFragment && f.getView() != null) {
                RecyclerView list = ListRows.findList(f.getView());
                if (list != null) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    return list.getChildCount() > 0 ? list.getChildAt(0) : null;
                }
            }
        }
        return null;
    }
}
