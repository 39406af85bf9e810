/*
 * Builds five ranking entries with values from 99 down to 95, serves them from party/top, and
 * pushes route rankListContainer for room 31 on a plain host. It then waits for the charm tab's
 * list to show two rows and finds the request that asked for type=rank to check its sid and party
 * id. Finally it checks that the pager's second page has the charm title string.
 */
package app.party3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.party.PartyApi;
import cn.jalvatra.android.R;
import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;

/** F8: the room's rankings ask party/top for the room; the charm tab (its page titled as such) puts the first three on the podium, the rest in the list. */
@RunWith(RobolectricTestRunner.class)
public class PartyRankListTest {

    @Test
    public void theCharmRankingOfTheRoomIsShown() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        StringBuilder users = new StringBuilder();
        // Entry i gets value 100 - i and user id i, so user 1 scores 99 and user 5 scores 95; a
        // comma goes before every entry but the first.
        for (int i = 1; i <= 5; i++) {
            users.append(i > 1 ? "," : "").append("{\"value\":").append(100 - i)
                    .append(",\"user_info\":{\"user_id\":").append(i).append(",\"nickname\":\"u").append(i).append("\"}}");
        }
        try (FormServer server = new FormServer()) {
            server.answer("party/top", "{\"result\":1,\"code\":0,\"data\":{\"list\":[" + users + "]}}").install();
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            Map<String, Object> args = new HashMap<>();
            args.put("partyId", 31L);
            host.router().pushRoute("rankListContainer", args, null, null);

            // Five entries with three on the podium leave two for the list's adapter, which is why
            // the count awaited is 2.
            assertTrue(FormServer.await(() -> charmList(host) != null && charmList(host).charmController != null
                    && charmList(host).charmController.getAdapter().getItemCount() == 2));
            // orElse("") makes a missing rank request fail the contains check below instead of
            // throwing.
            String charm = server.forms.get("party/top").stream().filter(f -> f.contains("type=rank")).findFirst().orElse("");
            assertTrue(charm.contains("sid=sid-7") && charm.contains("party_id=31"));
            androidx.viewpager.widget.ViewPager pager = host.find(RankListContainerDialog.class).requireView().findViewById(R.id.vpPagerView);
            assertEquals(host.getString(R.string.rank_list_container_dialog_text), pager.getAdapter().getPageTitle(1).toString());
        }
    }

    /**
     * Returns the charm tab from the dialog's child fragments, or null while the dialog or the tab
     * is not there yet, so the await above can keep polling it.
     */
    private static CharmListFragment charmList(RouterHost host) {
        RankListContainerDialog dialog = host.find(RankListContainerDialog.class);
        if (dialog == null) {
            return null;
        }
        for (androidx.fragment.app.Fragment tab : dialog.getChildFragmentManager().getFragments()) {
            if (tab instanceof CharmListFragment) {
                return (CharmListFragment) tab;
            }
        }
        return null;
    }
}
