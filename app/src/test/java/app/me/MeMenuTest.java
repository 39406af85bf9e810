/*
 * Builds the Me tab by adding MePage directly to a RouterHost, with a stubbed profile for user 42,
 * a stored sid and uid, and a layout whose "my" menu has one entry. It waits for the name and the
 * entries to appear, then taps the VIP entry and checks the sheet's reason argument before closing
 * the sheet with back. Last, it taps the menu entry and checks that the web page loads the entry's
 * path with [sid] replaced by the stored sid.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.ModalRouter;
import app.pay.vip.VipModal;
import app.route.AppUIConfig;
import app.route.LoginStore;
import app.webpage.WebLegacyFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.app.LayoutConf;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * A8: the Me tab shows the user loaded from profile/titan/info and the menu entries of the layout (config/layout's
 * "my" menus); tapping an entry opens its link. The VIP entry opens the VIP sheet for its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MeMenuTest {

    @Test
    public void theMeTabShowsTheUserAndItsMenuEntriesOpenTheirLinks() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"audit_status_info\":{},"
                    + "\"strategy\":{},\"props\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}").install();
            LoginStore.getLoginStore().putString("sid", "sid-7");
            LoginStore.getLoginStore().putLong("uid", 42L);
            // applyLayout reads layout.my.menus; the one entry's path holds a [sid] placeholder
            // that is filled when the entry is tapped.
            AppUIConfig.INSTANCE.applyLayout(new Gson().fromJson("{\"layout\":{\"my\":{\"menus\":["
                    + "{\"title\":\"Help centre\",\"path\":\"https://help.example/faq?sid=[sid]\"}]}}}", LayoutConf.class));
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // Points ModalRouter.instance at this host's router, so that modals opened by the
            // page's taps land on this host, where host.find looks for them.
            ModalRouter.instance = host.router();
            MePage page = new MePage();
            // commitNow attaches the page synchronously, so requireView works on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "me").commitNow();

            ViewGroup entries = page.requireView().findViewById(R.id.entries);
            TextView name = page.requireView().findViewById(R.id.name);
            // Both the profile name and the menu rows arrive after loading, so the test polls
            // until both are present.
            assertTrue(MainClock.await(() -> entries.getChildCount() > 0 && "Lan".contentEquals(name.getText())));
            assertTrue(server.lastForm("profile/titan/info").contains("sid=sid-7"));
            page.requireView().findViewById(R.id.vip_entry).performClick();
            assertTrue(MainClock.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            assertEquals("VIP", host.find(VipModal.class).requireArguments().getString("reason"));
            // Closing the sheet and waiting for it to go keeps it from sitting over the web page
            // opened next.
            host.find(VipModal.class).onBackPressed();
            assertTrue(MainClock.await(() -> host.find(VipModal.class) == null));
            View help = entries.getChildAt(0);
            assertEquals("Help centre", ((TextView) help.findViewById(R.id.title)).getText().toString());

            help.performClick();
            assertTrue(MainClock.await(() -> host.find(WebLegacyFragment.class) != null
                    && host.find(WebLegacyFragment.class).getView() != null));
            WebView web = host.find(WebLegacyFragment.class).requireView().findViewById(R.id.webView);
            // The loaded URL has [sid] replaced by sid-7, the value stored above.
            assertEquals("https://help.example/faq?sid=sid-7", shadowOf(web).getLastLoadedUrl());
        }
    }
}
