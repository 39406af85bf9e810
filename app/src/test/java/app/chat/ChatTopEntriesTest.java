/*
 * Seeds a login session, installs a ClientManager that has no connection, and serves config/layout
 * with two box menus from a local FormServer. AppUIConfig.init runs to completion before the
 * ChatListPage is added, so the page's header can be built from the loaded layout. The test checks
 * for two entries titled in menu order, then clicks the second and waits for a CallRecordFragment.
 * The account/call_list answer gives that page an empty list to load.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callrecord.CallRecordFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.AppUIConfig;
import app.holder.ListenerHolder;
import app.route.ChannelInfo;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/**
 * C6: the chat list's shortcut entries come from the layout config (config/layout, box.menus): one entry per menu
 * above the conversations, and tapping one opens its path (here the call records).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatTopEntriesTest {

    @Test
    public void theConfiguredEntriesShowAndOpenTheirPages() throws Exception {
        // The stored sid and uid act as the logged-in session; the form check after init proves
        // that the sid reaches the layout request.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        // An IM client without a connection: the conversation list itself waits on it (no IM server here).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        ListenerHolder.provider = ChannelInfo.INSTANCE; // as App sets it: the client fields of IM requests
        // The try-with-resources block closes the FormServer after the checks, so its canned
        // answers apply only inside the block.
        try (FormServer server = new FormServer()) {
            server.answer("config/layout", "{\"result\":1,\"code\":0,\"data\":{\"layout\":{\"index\":{},\"my\":{\"menus\":[]},"
                    + "\"box\":{\"menus\":[{\"sn\":\"visitors\",\"title\":\"Visitors\",\"path\":\"/visitor\"},"
                    + "{\"sn\":\"calls\",\"title\":\"Calls\",\"path\":\"/callRecord\"}]},\"ads\":[]}}}")
                    .answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}")
                    .install();
            // init is a suspend function. runBlocking with an empty context runs it on this thread
            // and waits for it, with the continuation passed by hand from Java.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> AppUIConfig.INSTANCE.init(continuation));
            assertTrue(server.lastForm("config/layout").contains("sid=sid-7"));

            // The router host carries the page, and the route opened by the click later lands in
            // the same host.
            RouterHostActivity host = RouterHostActivity.start();
            ChatListPage page = new ChatListPage();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // The header fills asynchronously, so the test waits for exactly two children, one per
            // box menu.
            assertTrue(FormServer.await(() -> header(page).getChildCount() == 2));
            assertEquals(View.VISIBLE, header(page).getVisibility());
            assertEquals("Visitors", title(header(page).getChildAt(0)));
            assertEquals("Calls", title(header(page).getChildAt(1)));

            // Child 1 is the "Calls" entry, whose configured path is /callRecord.
            header(page).getChildAt(1).performClick();
            // Passes once any fragment the host's manager holds is a CallRecordFragment, wherever
            // it sits in the list.
            assertTrue(FormServer.await(() -> {
                for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CallRecordFragment) return true;
                }
                return false;
            }));
        }
    }

    /**
     * Looks the entry container up again from the page's view on each call, so it always reads the
     * current view.
     */
    private static ViewGroup header(ChatListPage page) {
        return page.requireView().findViewById(R.id.chat_top_items);
    }

    /**
     * Reads one entry's title; each entry view must contain a TextView with the id title.
     */
    private static String title(View entry) {
        return ((TextView) entry.findViewById(R.id.title)).getText().toString();
    }
}
