/*
 * Seeds two chats, shows them in a ChatListPage, and tells the fake IM server to refuse
 * PT_ChatRemove with code 60031 and a reason text. A long press on the first row opens a
 * ChatActionDialog, and a click on it must send exactly one remove request for chat 10. Then the
 * single toast shown must carry the server's reason. The repository's list, the page's list and
 * the fake server must all still hold both chats.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.chat2.ChatRepo;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatRemoveRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * C4's refusal: "delete" on a chat's long-press sheet sends PT_ChatRemove; when the IM server refuses it, the server's
 * reason shows and the chat stays in the list (no "deleted" toast).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class DeleteChatRefusedTest extends ImServerTestBase {
    @Test
    public void aRefusedDeleteShowsTheReasonAndKeepsTheChat() throws Exception {
        // Mei's chat has time 300 and Lin's has 100, so Mei's sorts first and is chat 10.
        im.chat(ChatListFromServerTest.chat(9, 77, "Lin", 100, 2)).chat(ChatListFromServerTest.chat(10, 78, "Mei", 300, 1));
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // the sheet closes onto the page below it (the home page in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        // twoRows waits until both rows are laid out, so the child at index 0 below is a real row.
        RecyclerView rows = OpenChatFromListTest.twoRows(host);
        ChatListPage list = host.find(ChatListPage.class);
        // The refusal is registered before the long press, so the remove request that follows gets
        // the error answer.
        im.refuse(PackageType.PT_ChatRemove, 60031, "Chats with unread gifts can't be deleted");

        // The newest chat (Mei's) is the first row.
        rows.getChildAt(0).performLongClick();
        // The one-element array carries the found sheet out of the lambda. A sheet counts only
        // once its view exists, so the lookups below hit an inflated view.
        ChatActionDialog[] sheet = new ChatActionDialog[1];
        assertTrue(FormServer.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatActionDialog && f.getView() != null) sheet[0] = (ChatActionDialog) f;
            }
            return sheet[0] != null;
        }));
        assertEquals("Mei", ((TextView) sheet[0].requireView().findViewById(2131362817)).getText().toString());
        sheet[0].requireView().findViewById(2131362274).performClick();

        // Exactly one request is expected; a second would mean the remove was sent more than once.
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatRemove).size() == 1));
        assertEquals(10, ChatRemoveRequest.parseFrom(im.of(PackageType.PT_ChatRemove).get(0).data).getChatId());
        // The toast is awaited because the refusal comes back asynchronously from the IM server.
        assertTrue(FormServer.await(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Chats with unread gifts can't be deleted", toast.getText().toString());
        // Idling 500 ms gives any later toast time to appear before the count is read, so a count
        // of 1 means only the reason showed.
        FormServer.idleFor(500);
        assertEquals(1, ShadowToast.shownToastCount());
        List<Long> shown = new ArrayList<>();
        for (Chat c : ChatRepo.INSTANCE.getChatListLiveData().getValue()) shown.add(c.getChatId());
        // The order 10 then 9 matches the newest-first sort of the times 300 and 100.
        assertEquals(List.of(10L, 9L), shown);
        assertEquals(2, list.chatList.size());
        // im.chats is the fake server's own store, so the chat also stays on the server side.
        assertTrue(im.chats.containsKey(10L));
    }
}
