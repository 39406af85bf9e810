package app.chat4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.chat.items.TTItemAvatarUI;
import app.config.AclManager;
import app.userdetail.UserDetailFragment;
import chat.session.ChatSessionPage;
import cn.jalvatra.android.config.AclInfo;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D15 from a message: tapping the avatar on the peer's text message in the chat opens the peer's page (the row's
 * avatar tap runs the avatar click the controller sets, MessageController2's onUserClick).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class MessageAvatarProfileTest extends ImServerTestBase {
    @Test
    public void theAvatarOnAPeersMessageOpensThePeersPage() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, OpenMessageLinkTest.text(301, "hello"));
        im.connectApp(boot);
        // The user config's ACL (checkAuth 39) lets this account view user pages.
        AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1}", AclInfo.class);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> OpenMessageLinkTest.messageText(page, 301) != null));
        // the row of that message, and its avatar
        View item = OpenMessageLinkTest.messageText(page, 301);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        EpoxyViewHolder row = (EpoxyViewHolder) ((RecyclerView) item.getParent()).getChildViewHolder(item);

        ((TTItemAvatarUI) row.getHolder()).getAvatar().performClick();

        assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null));
        cn.jalvatra.android.api.user.UserInfo shown = host.find(UserDetailFragment.class).requireArguments().getParcelable("userInfo");
        assertEquals(77L, shown.getUserId());
    }
}
