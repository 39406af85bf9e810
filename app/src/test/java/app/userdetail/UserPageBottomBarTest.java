/*
 * Opens another user's page over a themed router host, clicks the bottom bar's buttons and checks
 * what each one sends to the fake server or opens. One static server is built on the first @Before
 * and reinstalled before every test. It answers the detail, greeting, gift list, gift send and
 * profile routes, and the forms it records build up across tests. The profile route carries gender
 * 2 for the chat test, which loads the login info before asserting that the viewer is female. The
 * ACL is cleared after each test.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;

import com.google.gson.Gson;

import app.config.AclManager;
import app.config.ConfigManager;
import app.gift.panel.GiftPanelFragment;
import app.login.LoginManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.config.ShopConf;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SayHiGreeting;
import testsupport.ThemedRouterHost;

/**
 * The bottom bar of another user's page (route `user`), inflated by the viewer's sex as e2/UserPage does, and its
 * first-commit handlers: say hi (J4: checkAuth 40, the location, sns/titan/sayhi for the page's user; the page then
 * closes with "action_sayhi"), chat (J5: checkAuth 33, the chat with her) and the gift button (J6: giftModal for her;
 * the gift sent there shows on the page).
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageBottomBarTest {

    /** One server for the class: the app keeps its API services (and their server) in statics for the JVM. */
    private static FormServer server;

    @Before
    public void serve() throws java.io.IOException {
        // Built only once, since the class keeps a single server; later tests just reinstall it.
        if (server == null) {
            server = new FormServer().answer("user/titan/detail", DETAIL)
                    .answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[]}}")
                    .answer("sns/send_gift", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},"
                            + "\"strategy\":{},\"user_info\":{\"user_id\":42,\"gender\":2}}}");
        }
        // Installed every time, the first time included, so each test's requests reach this
        // server.
        server.install();
    }

    @After
    public void dropAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void sayHiGreetsThePagesUserWithTheLocation() throws Exception {
        SayHiGreeting.allow();
        RouterHost host = ThemedRouterHost.start();
        List<Object> results = new ArrayList<>();
        UserDetailFragment page = open(host, results);

        // greet taps the say-hi view and returns the form sent to sns/titan/sayhi. user_ids is 77,
        // the page user's id from open.
        Map<String, String> form = SayHiGreeting.greet(server, page.requireView().findViewById(R.id.userDetailSayHi));
        assertEquals("77", form.get("user_ids"));
        // Only the leading digits are compared, so extra decimal places in the sent coordinates
        // still pass.
        assertTrue(form.get("latitude").startsWith("30.5"));
        assertTrue(form.get("longitude").startsWith("120.25"));
        assertTrue(FormServer.await(() -> "打招呼成功".equals(FormServer.toast())));

        // The result is checked only after close is tapped. Its first entry must be action_sayhi.
        page.requireView().findViewById(R.id.closeImage).performClick();
        assertTrue(FormServer.await(() -> !results.isEmpty()));
        assertEquals("action_sayhi", results.get(0));
    }

    @Test
    public void sayHiRefusedByTheAclSendsNothing() throws Exception {
        SayHiGreeting.allow();
        // With greet set to 0 in the ACL, the click must send no greeting.
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":0}", AclInfo.class);
        RouterHost host = ThemedRouterHost.start();
        UserDetailFragment page = open(host, new ArrayList<>());

        // Counted before the click because the shared server still holds greetings from other
        // tests; the check below needs only that no new entry appears.
        int greetings = server.forms.get("sns/titan/sayhi").size();
        page.requireView().findViewById(R.id.userDetailSayHi).performClick();
        // Lets background work run for 300 ms, then drains the main looper, before counting again.
        FormServer.idleFor(300);
        ShadowLooper.idleMainLooper();
        assertEquals(greetings, server.forms.get("sns/titan/sayhi").size());
    }

    @Test
    public void aWomansBarOpensTheChatWithThePagesUser() throws Exception {
        SayHiGreeting.allow();
        // Loads the viewer's login info in a blocking coroutine, so isFemale has an answer before
        // the page is opened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
        assertTrue(LoginManager.isFemale());
        List<Long> chatsAsked = ChatLaunches.record();
        RouterHost host = ThemedRouterHost.start();
        UserDetailFragment page = open(host, new ArrayList<>());
        // A woman's bar has no separate chat button, so the message button is tapped instead.
        assertNull(page.requireView().findViewById(R.id.userDetailChat));

        page.requireView().findViewById(R.id.userDetailMessage).performClick();
        // ChatLaunches records the user id of each chat request; 77 is the page's user.
        assertTrue(FormServer.await(() -> chatsAsked.contains(77L)));
    }

    @Test
    public void theGiftButtonSendsAGiftToThePagesUserAndThePageShowsIt() throws Exception {
        // A shop with a single gift, a rose costing 10, so that gift is the preselected one the
        // send uses.
        ConfigManager.INSTANCE.setShopConf(new ShopConf(
                Collections.singletonList(new GiftSpec("rose", "Rose", 10, null, null, "sn-rose")), null, null, null));
        RouterHost host = ThemedRouterHost.start();
        UserDetailFragment page = open(host, new ArrayList<>());
        View gift = page.requireView().findViewById(R.id.giftFab);
        // Waits until the gift button is visible before clicking it.
        FormServer.awaitMain(() -> gift.getVisibility() == View.VISIBLE);

        gift.performClick();
        FormServer.awaitMain(() -> host.find(GiftPanelFragment.class) != null
                && host.find(GiftPanelFragment.class).getView() != null);
        GiftPanelFragment modal = host.find(GiftPanelFragment.class);
        // The panel receives the page's user as a UserInfo argument and "UserDetail" as its panel
        // type.
        assertEquals(77L, ((UserInfo) modal.requireArguments().get("userInfo")).getId());
        assertEquals("UserDetail", modal.requireArguments().get("panel_type"));

        // the shop's first gift is preselected; the send goes to her and the page shows the gift
        modal.requireView().findViewById(R.id.sendView).performClick();
        FormServer.awaitMain(() -> page.requireView().findViewById(R.id.doubleHitView).getVisibility() == View.VISIBLE);
        String sent = server.lastForm("sns/send_gift");
        // The sent form is read as one string, so each field is matched as a name=value substring.
        // The same string serves as the failure message.
        assertTrue(sent, sent.contains("user_id=77") && sent.contains("gift_id=rose") && sent.contains("gift_count=1"));
        // After the send, the gift panel is no longer on the host.
        assertNull(host.find(GiftPanelFragment.class));
    }

    /**
     * Minimal detail for user 77, with no photos and not blocked, served to every test.
     */
    private static final String DETAIL = "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
            + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":[],\"in_black_list\":false}}";

    /**
     * Opens the user route over the host with a UserInfo for user 77 and returns the page once it
     * is shown. results collects what the page hands back when it closes.
     */
    private static UserDetailFragment open(RouterHost host, List<Object> results) throws InterruptedException {
        return host.openOver("user", Map.of("userInfo", new UserInfo(77L, "Gus")), UserDetailFragment.class, results);
    }
}
