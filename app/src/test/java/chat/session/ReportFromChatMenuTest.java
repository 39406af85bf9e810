/*
 * Opens chat 9 through the session route with reporting allowed by the ACL, opens the "more" menu,
 * and follows its report entry. The menu must hide both block entries. The report page must name
 * the peer and carry the peer's id, and the menu must be closed behind it.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.gson.Gson;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.userdetail.ReportUserFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D14: the chat's "more" menu offers report and remark (its block entries are hidden); "report" opens the report
 * page for the peer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ReportFromChatMenuTest extends ImServerTestBase {
    @Test
    public void theMenusReportOpensTheReportPageForThePeer() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // The chat is stored on the IM server before the app connects, so the page has something
        // to load.
        im.chat(chat);
        im.connectApp(boot);
        // The user config's ACL (checkAuth 38) lets this account report users.
        AclManager.aclInfo = new Gson().fromJson("{\"report\":1}", AclInfo.class);
        // Only after connecting is the host activity built and the session route pushed with the
        // chat's bytes.
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // The menu is opened only once the view model holds the chat.
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        page.requireView().findViewById(R.id.titleMore).performClick();
        assertTrue(FormServer.await(() -> page.getPopupWindow() != null && page.getPopupWindow().isShowing()));
        PopupWindow menu = page.getPopupWindow();
        View items = menu.getContentView();
        // Both blacklist entries, add and remove, must be hidden.
        assertEquals(View.GONE, items.findViewById(R.id.add_to_blacklist_button).getVisibility());
        assertEquals(View.GONE, items.findViewById(R.id.remove_from_black_list_button).getVisibility());
        // The second dispatch view is the report entry.
        items.findViewById(R.id.dispatch_click_listener_view_2).performClick();

        assertTrue(FormServer.await(() -> host.find(ReportUserFragment.class) != null
                && host.find(ReportUserFragment.class).getView() != null));
        ReportUserFragment report = host.find(ReportUserFragment.class);
        // tv_to shows the peer's nickname, and the userId argument holds the peer's id 77.
        assertEquals("Lin", ((TextView) report.requireView().findViewById(R.id.tv_to)).getText().toString());
        assertEquals(77L, report.requireArguments().getLong("userId"));
        // Opening the report page also dismisses the menu.
        assertTrue(!menu.isShowing());
    }
}
