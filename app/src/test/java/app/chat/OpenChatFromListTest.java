package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import pb.base.PackageType;
import pb.chat.ChatEnterRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/** C2: tapping a conversation in the list opens its chat screen, which enters the chat on the IM server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class OpenChatFromListTest extends ImServerTestBase {
    @Test
    public void tappingARowOpensThatChat() throws Exception {
        im.chat(ChatListFromServerTest.chat(9, 77, "Lin", 100, 2)).chat(ChatListFromServerTest.chat(10, 78, "Mei", 300, 1));
        im.connectApp(boot);
        // The user config's ACL (checkAuth 33) lets this account enter conversations.
        AclManager.aclInfo = new Gson().fromJson("{\"enter_conversation\":1}", AclInfo.class);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        RecyclerView rows = twoRows(host);

        // The newest chat (Mei's) is the first row.
        rows.getChildAt(0).performClick();

        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        assertEquals(10, host.find(ChatSessionPage.class).requireChat().getChatId());
        assertTrue(FormServer.await(() -> !im.of(PackageType.PT_ChatEnter).isEmpty()));
        assertEquals(10, ChatEnterRequest.parseFrom(im.of(PackageType.PT_ChatEnter).get(0).data).getChatId());
    }

    /** The messages page (ChatListPage) added to host: its rows, laid out on a 1080×1920 screen once two chats show. */
    static RecyclerView twoRows(RouterHost host) throws InterruptedException {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        ChatListPage list = host.find(ChatListPage.class);
        RecyclerView rows = list.getView().findViewById(R.id.left_recycler);
        assertTrue(FormServer.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() == 2;
        }));
        return rows;
    }
}
