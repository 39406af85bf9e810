/*
 * Puts one LedBroadcastItem whose link holds "[sid]" into BroadcastQueue, starts the
 * LocalFragment's broadcast ListView on the main dispatcher and waits until it shows that item.
 * The test then taps the item's header twice, first with broadcast_click 0 and then with 1 in
 * AclManager.aclInfo. The first tap must open no WebLegacyFragment; the second must open one whose
 * WebView loads the link with [sid] replaced by the stored sid. @After clears the static ACL and
 * the queue.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import com.google.gson.Gson;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.widget.broadcast.ListView;
import helper.BroadcastQueue;
import led.LedBroadcastItem;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A7: the local tab's broadcast strip shows a received LED broadcast; a tap on its header opens its link, but only when
 * the user's ACL allows broadcast taps (function 36); without that right nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTapTest {

    /**
     * The ACL and the broadcast queue are statics, so they are reset after every test.
     */
    @After
    public void clear() {
        AclManager.aclInfo = null;
        BroadcastQueue.INSTANCE.getItems().clear();
    }

    @Test
    public void aTapOnTheStripsBroadcastOpensItsLinkOnlyWhenAllowed() throws Exception {
        // This sid is what later replaces [sid] in the link.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        RouterHost host = ThemedRouterHost.start();
        // ModalRouter.instance is pointed at the host's own router, whose pages host.find is
        // checked against.
        ModalRouter.instance = host.router();
        LocalFragment local = new LocalFragment();
        // onResume needs MainActivity (its callbacks); the strip is set up on a started page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, local)
                .setMaxLifecycle(local, Lifecycle.State.STARTED).commitNow();
        // The [sid] placeholder is expected back as sid=sid-7 in the loaded URL.
        String link = "https://events.example/led?sid=[sid]";
        // As MainActivity queues a PT_LedBroadcast.
        BroadcastQueue.INSTANCE.getItems().add(new LedBroadcastItem("", link, "Lin is live", Collections.emptyList(), 1));
        ListView strip = local.requireView().findViewById(R.id.lv_broadcast);
        // What the page's onResume starts once MainActivity hosts it (startBroadcastLoop).
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> strip.start(c));
        // Waits until the strip's index reaches 1; only then is its shown child read.
        assertTrue(MainClock.await(() -> strip.currentIndex == 1));
        View shown = strip.getCurrentShowChildView();
        assertEquals("Lin is live", ((TextView) shown.findViewById(R.id.tv_broadcast_content)).getText().toString());
        View header = shown.findViewById(R.id.iv_broadcast_header);

        // With the right set to 0, the tap is followed by 300 of idle time so any page it opened
        // would exist before the null check.
        AclManager.aclInfo = new Gson().fromJson("{\"broadcast_click\":0}", AclInfo.class);
        header.performClick();
        FormServer.idleFor(300);
        assertNull(host.find(WebLegacyFragment.class));

        // The same header view is tapped again and now opens the page, so the ACL is read at each
        // tap, not when the strip was built.
        AclManager.aclInfo = new Gson().fromJson("{\"broadcast_click\":1}", AclInfo.class);
        header.performClick();
        // The wait covers both the fragment and its view because requireView is called right
        // after.
        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null
                && host.find(WebLegacyFragment.class).getView() != null));
        WebView web = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
        // getLastLoadedUrl comes from Robolectric's WebView shadow.
        assertEquals("https://events.example/led?sid=sid-7", shadowOf(web).getLastLoadedUrl());
    }
}
