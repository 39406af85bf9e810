package app.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * F6: the room's member button opens route memberContainer for the room (as PartySessionPage does): for a man its
 * tabs are the women, then the men; the women's list asks party/members for sex 2 from page 1; a member's gift button
 * closes the page with that member, whom the room then gives the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyMemberGiftPickTest {

    @Test
    public void aMembersGiftButtonHandsThemToTheRoom() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("party/members", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"user_id\":61,\"nickname\":\"Amy\",\"gender\":2},{\"user_id\":62,\"nickname\":\"Eva\",\"gender\":2}]}}")
                    .install();
            FormServer.forgetCachedService(app.party.PartyApi.Companion.getClass(), "api");
            List<Object> picked = new CopyOnWriteArrayList<>();
            PartyMemberListController2 page = openMembers(picked);
            SlidingTabLayout tabs = page.requireView().findViewById(R.id.sliding_tab_layout);
            assertEquals(2, tabs.getTabCount());
            assertEquals("女生", tabs.getTitleView(0).getText().toString());
            assertEquals("男生", tabs.getTitleView(1).getText().toString());

            assertTrue(FormServer.await(() -> womenRows(page) != null && womenRows(page).getChildCount() == 2));
            List<String> asked = server.forms.get("party/members");
            assertTrue(String.valueOf(asked), asked.stream().anyMatch(
                    form -> form.contains("party_id=31") && form.contains("sex=2") && form.contains("page=1")));

            View eva = womenRows(page).getChildAt(1);
            eva.findViewById(R.id.send_gift_btn).performClick();
            assertTrue(FormServer.await(() -> !picked.isEmpty()));
            assertEquals(62L, ((UserInfo) picked.get(0)).getUserId());
        }
    }

    /**
     * Opens route memberContainer for room 31 over the loading page in a new host; the member it hands back goes to
     * picked. Returns the page once shown.
     */
    static PartyMemberListController2 openMembers(List<Object> picked) throws InterruptedException {
        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new HashMap<>();
        args.put("partyId", 31L);
        host.router().pushRouteWithCallback("memberContainer", args, null, null, result -> {
            picked.add(result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(PartyMemberListController2.class) != null
                && host.find(PartyMemberListController2.class).getView() != null));
        return host.find(PartyMemberListController2.class);
    }

    /** The page's first tab (its list of women), or null before it is made. */
    static PartyMemberListFragment womenList(PartyMemberListController2 page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof PartyMemberListFragment && ((Integer) ((PartyMemberListFragment) f).sex.getValue()) == 2) {
                return (PartyMemberListFragment) f;
            }
        }
        return null;
    }

    /** The rows of the page's first tab (its list of women) once it is drawn, or null. */
    static RecyclerView womenRows(PartyMemberListController2 page) {
        PartyMemberListFragment women = womenList(page);
        return women == null ? null : women.recyclerView;
    }
}
