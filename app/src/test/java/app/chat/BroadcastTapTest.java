package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * A7: tapping an LED broadcast on the chat list opens its link, but only when the user's ACL allows broadcast taps
 * (function 36); without that right nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTapTest {

    @Test
    public void aBroadcastTapOpensItsLinkOnlyWhenAllowed() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        ModalRouter.instance = host.router();
        ChatListPage page = new ChatListPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "chats").commitNow();
        String link = "https://events.example/led?sid=[sid]";

        AclManager.aclInfo = new Gson().fromJson("{\"broadcast_click\":0}", AclInfo.class);
        tap(page, link, host);
        FormServer.idleFor(300);
        assertNull(host.find(WebLegacyFragment.class));

        AclManager.aclInfo = new Gson().fromJson("{\"broadcast_click\":1}", AclInfo.class);
        tap(page, link, host);
        assertTrue(MainClock.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView web = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        assertEquals("https://events.example/led?sid=sid-7", shadowOf(web).getLastLoadedUrl());
    }

    private static void tap(ChatListPage page, String link, RouterHost host) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> BroadcastTapJobKt.BroadcastTapJob(page, link, host.router(), c));
    }
}
