/*
 * Checks that the peer avatar in the chat's title bar opens UserDetailFragment for the peer. Chat
 * 9 with Lin (77) is registered at the IM server, the app connects, and AclManager.aclInfo is set
 * to allow user pages before route session is pushed. Once the title shows "Lin", a tap on
 * titleAvatar must bring up UserDetailFragment. Its "userInfo" argument must carry id 77 and
 * nickname Lin.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.Gson;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.userdetail.UserDetailFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D15: the chat's title bar shows the peer; tapping the peer's avatar there opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class OpenPeerProfileTest extends ImServerTestBase {
    @Test
    public void theTitleAvatarOpensThePeersPage() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        // The user config's ACL (checkAuth 39) lets this account view user pages.
        AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1}", AclInfo.class);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // The test waits for the chat value first, since the title can only show the peer once the
        // chat has loaded.
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));
        // The title bar shows the peer once the chat is there.
        assertTrue(FormServer.await(() -> "Lin".contentEquals(((TextView) page.requireView().findViewById(R.id.title)).getText())));

        // The avatar is tapped only after the title shows Lin, so the peer is known when the tap
        // is handled.
        page.requireView().findViewById(R.id.titleAvatar).performClick();

        assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null));
        // The argument is the app's API UserInfo, not the imported protobuf pb.user.UserInfo,
        // which is why the full name is written out.
        cn.jalvatra.android.api.user.UserInfo shown = host.find(UserDetailFragment.class).requireArguments().getParcelable("userInfo");
        assertEquals(77L, shown.getUserId());
        assertEquals("Lin", shown.getNickname());
    }
}
