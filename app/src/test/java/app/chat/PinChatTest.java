/*
 * Checks that the chat list's long-press sheet offers pin or unpin from the chat's isTop flag, and
 * that each pick posts a form to the matching endpoint. Setup installs a session id, an IM client
 * with no connection, the request provider and a FormServer that answers both endpoints with
 * success. API failures are collected so the end can assert there were none. longPress runs the
 * page's suspend method in a main-scope coroutine, awaitSheet polls for the live sheet, and chat
 * builds the protobuf chat for each press.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.fragmentstack.RouterHostActivity;
import app.holder.ListenerHolder;
import app.route.ChannelInfo;
import app.route.LoginStore;
import app.ui3.AppApplication;
import im.client.ClientManager;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;

/**
 * C3: a long press on a conversation offers "pin" for an unpinned chat and "unpin" for a pinned one; the pick goes
 * to chat/top/set or chat/top/cancel with the chat's id (the list is then fetched again over the IM connection).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PinChatTest {

    @Test
    public void pinAndUnpinGoToTheServerForTheChat() throws Exception {
        // This sid is the value the chat/top/set form must carry below.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // An IM client without a connection: the list fetch after the change waits on it (no IM server here).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        ListenerHolder.provider = ChannelInfo.INSTANCE; // as App sets it: the client fields of IM requests
        try (FormServer server = new FormServer()) {
            server.answer("chat/top/set", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}")
                    .answer("chat/top/cancel", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}").install();
            List<Object> failures = new CopyOnWriteArrayList<>();
            // The handler records each failure; add on this list returns true, so the lambda
            // returns Unit and the suspend call completes.
            ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> failures.add(failure) ? Unit.INSTANCE : null);
            RouterHostActivity host = RouterHostActivity.start();
            // the sheet closes onto the page below it (the chat list in the app; here the loading overlay)
            host.getRouter().pushRoute("loading", null, null, null);
            // The page is never attached; only its long-press method is used, and the sheet it
            // opens lands in the host's fragment manager.
            ChatListPage page = new ChatListPage();

            // Chat 31 is unpinned, so the view 2131362953 must be visible and 2131362118 gone;
            // clicking the first must post to chat/top/set.
            longPress(page, chat(31L, false));
            ChatActionDialog sheet = awaitSheet(host);
            assertEquals("Amy", ((TextView) sheet.requireView().findViewById(2131362817)).getText().toString());
            assertEquals(View.VISIBLE, sheet.requireView().findViewById(2131362953).getVisibility());
            assertEquals(View.GONE, sheet.requireView().findViewById(2131362118).getVisibility());
            sheet.requireView().findViewById(2131362953).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("chat/top/set") != null));
            // lastForm gives the latest form sent to that path as text, so substring checks are
            // enough for the sid and the chat id.
            assertTrue(server.lastForm("chat/top/set").contains("sid=sid-7"));
            assertTrue(server.lastForm("chat/top/set").contains("chat_id=31"));

            // Chat 32 is pinned, which flips both views' visibility, and the visible one now posts
            // to chat/top/cancel.
            longPress(page, chat(32L, true));
            sheet = awaitSheet(host);
            assertEquals(View.GONE, sheet.requireView().findViewById(2131362953).getVisibility());
            assertEquals(View.VISIBLE, sheet.requireView().findViewById(2131362118).getVisibility());
            sheet.requireView().findViewById(2131362118).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("chat/top/cancel") != null));
            assertTrue(server.lastForm("chat/top/cancel").contains("chat_id=32"));
            // A single set request shows that the unpin click did not also post to chat/top/set.
            assertEquals(1, server.forms.get("chat/top/set").size());
            assertTrue(failures.isEmpty());
        }
    }

    /**
     * The peer's user id is the chat id plus 100, so chat 31 gets user 131; the nickname is the
     * text the sheet's title view must show.
     */
    private static Chat chat(long id, boolean top) {
        return Chat.newBuilder().setChatId(id).setIsTop(top)
                .setUser(UserInfo.newBuilder().setUserId(id + 100).setNickname("Amy")).build();
    }

    /**
     * showLongPressedDialog is a suspend function, so it is launched on the main scope; the
     * returned Job is not awaited, and the tests poll for the sheet instead.
     */
    private static Job longPress(ChatListPage page, Chat chat) {
        return BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> page.showLongPressedDialog(chat, continuation));
    }

    /**
     * Keeps the last fragment that has a view and is not being removed, so the sheet dismissed
     * after the first pick cannot satisfy the second wait.
     */
    private static ChatActionDialog awaitSheet(RouterHostActivity host) throws InterruptedException {
        ChatActionDialog[] found = new ChatActionDialog[1];
        assertTrue(FormServer.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatActionDialog && f.getView() != null && !f.isRemoving()) found[0] = (ChatActionDialog) f;
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
