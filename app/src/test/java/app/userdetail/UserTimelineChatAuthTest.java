/*
 * Checks the chat button on a moment row of the user timeline against the ACL. With
 * enter_conversation at -4, the tap shows ConfirmDialog with the refusal text for function 33, and
 * no chat launch is recorded. After the dialog is dismissed and enter_conversation becomes 1, the
 * same tap records a chat with user 77. The static open helper builds the timeline fragment
 * outside a page, and the delete test uses it too.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthUtilsKt;
import app.config.AclManager;
import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * The timeline tab's chat button (J2, another user's moment): it asks the ACL first (checkAuth 33,
 * goChatAction): refused, its dialog and no chat; allowed, the chat with that user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTimelineChatAuthTest {

    @Test
    public void theChatButtonAsksTheAclFirst() throws Exception {
        try (FormServer server = new FormServer()) {
            // AclManager.aclInfo is static, so the test swaps it directly; only enter_conversation
            // comes from the JSON.
            AclManager.aclInfo = new Gson().fromJson("{\"enter_conversation\":-4}", AclInfo.class);
            List<Long> chatsAsked = ChatLaunches.record();
            RouterHost host = open(server, 77L);
            UserTimelineFragment tab = host.find(UserTimelineFragment.class);

            ListRows.laidOutRow(tab.recyclerView, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            assertEquals(host.getString(R.string.function_not_allow_tip, AuthUtilsKt.getFuncName(33)),
                    ((TextView) host.find(ConfirmDialog.class).requireView().findViewById(R.id.contentText)).getText().toString());
            // Letting 300 ms pass gives a launch that would follow the dialog time to show up, so
            // the empty check proves the refusal held.
            FormServer.idleFor(300);
            assertTrue(chatsAsked.isEmpty());
            host.find(ConfirmDialog.class).onBackPressed();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) == null));

            AclManager.aclInfo = new Gson().fromJson("{\"enter_conversation\":1}", AclInfo.class);
            FormServer.idleFor(600);
            ListRows.laidOutRow(tab.recyclerView, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            FormServer.awaitMain(() -> chatsAsked.contains(77L));
        }
    }

    /** The timeline of [ownerId] listing one moment of theirs (sex 2, one can chat with), hosted over the router's loading page. */
    static RouterHost open(FormServer server, long ownerId) throws Exception {
        // The session id and the moments stub are set before the host starts, so the tab's first
        // list request finds both.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // The single moment has id 301 and belongs to ownerId. The delete test relies on this,
        // since it expects feed_id 301 to be posted.
        server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":301,\"content\":\"At the beach\",\"timestamp\":1700000000,\"like_total\":4,"
                + "\"user_info\":{\"user_id\":" + ownerId + ",\"nickname\":\"Lin\",\"sex\":2,\"can_start_chat\":true}}],\"page\":1,\"limit\":20}}")
                .install();
        RouterHost host = ThemedRouterHost.start();
        // the dialogs close onto the router's page below them (the user page in the app)
        host.router().pushRoute("loading", null, null, null);
        UserTimelineFragment tab = new UserTimelineFragment();
        Bundle args = new Bundle();
        args.putLong("user_id", ownerId);
        args.putBoolean("showSayHiBtn", true);
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view and view model exist once
        // this line returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Returning only after feeds is set lets callers lay out row 0 right away.
        FormServer.awaitMain(() -> tab.getViewModel().feeds.getValue() != null);
        return host;
    }
}
