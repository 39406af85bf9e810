/*
 * Covers the humanMatch page's card pager, which is fed by sns/titan/city. One test moves to the
 * second card with next and likes it; it expects a like request for that user's id, that user
 * marked mutual and the first user left alone. The other test replaces the view model's user list
 * and expects the pager to redraw with the new names. openDiAndEd is shared with
 * HumanMatchLikeRulesTest: it stubs a two-user city list, opens the route and waits until the
 * adapter holds both cards.
 */
package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match.MatchApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H5: the human match page (route humanMatch) pages through the city's users from sns/titan/city;
 * "next" moves to the following card and "like" likes the user shown (sns/like), who is then mutual.
 */
@RunWith(RobolectricTestRunner.class)
public class HumanMatchLikeTest {

    @Test
    public void nextThenLikeLikesTheSecondCandidate() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/like", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}");
            HumanMatchPage page = openDiAndEd(server);
            ViewPager pager = page.requireView().findViewById(R.id.match_pager);
            // The first city request asks for page 1.
            assertTrue(server.lastForm("sns/titan/city").contains("page=1"));

            page.requireView().findViewById(R.id.btn_next).performClick();
            // The pager does not move at once, so the test waits for item 1 before liking.
            assertTrue(FormServer.await(() -> pager.getCurrentItem() == 1));
            page.requireView().findViewById(R.id.btn_like).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("sns/like") != null));
            // 92 is the second stubbed user, the one on the card now shown.
            assertTrue(server.lastForm("sns/like").contains("user_ids=92"));
            // A ViewModelProvider on the page returns the instance the page already holds, so its
            // users are the ones on screen.
            HumanMatchViewModel model = new androidx.lifecycle.ViewModelProvider(page).get(HumanMatchViewModel.class);
            assertTrue(FormServer.await(() -> model.getUsers().getValue().get(1).isMutual()));
            assertFalse(model.getUsers().getValue().get(0).isMutual());
            // One like call only: next sent none.
            assertEquals(1, server.forms.get("sns/like").size());
        }
    }

    @Test
    public void aNewListOfUsersRedrawsTheCards() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            HumanMatchPage page = openDiAndEd(server);
            ViewPager pager = page.requireView().findViewById(R.id.match_pager);
            HumanMatchViewModel model = new androidx.lifecycle.ViewModelProvider(page).get(HumanMatchViewModel.class);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Setting the users LiveData replaces the list without a server call; the two users
            // are built with Gson from JSON shaped like the city list's entries.
            model.getUsers().setValue(java.util.List.of(
                    gson.fromJson("{\"user_id\":93,\"nickname\":\"Fay\"}", cn.jalvatra.android.api.user.UserInfoRich.class),
                    gson.fromJson("{\"user_id\":94,\"nickname\":\"Gus\"}", cn.jalvatra.android.api.user.UserInfoRich.class)));
            FormServer.idleFor(200);

            java.util.List<String> shown = new java.util.ArrayList<>();
            // Only the pager's attached children are read, and a child without matchCoverTv is
            // skipped. The check therefore asks for the new first name to be present and the old
            // names gone, not for an exact list.
            for (int i = 0; i < pager.getChildCount(); i++) {
                android.widget.TextView name = pager.getChildAt(i).findViewById(R.id.matchCoverTv);
                if (name != null) shown.add(name.getText().toString());
            }
            assertTrue(String.valueOf(shown), shown.contains("Fay") && !shown.contains("Di") && !shown.contains("Ed"));
        }
    }

    /** The human match page (route humanMatch) on a RouterHost, once it pages through the city's users Di and Ed. */
    static HumanMatchPage openDiAndEd(FormServer server) throws Exception {
        server.answer("sns/titan/city", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
                + "\"user_list\":[{\"user_id\":91,\"nickname\":\"Di\"},{\"user_id\":92,\"nickname\":\"Ed\"}]}}").install();
        // Clears the cached "default" MatchApi service so the city call goes to the server
        // installed just above.
        FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("humanMatch", new java.util.HashMap<>(), null, null);
        assertTrue(FormServer.await(() -> host.find(HumanMatchPage.class) != null));
        HumanMatchPage page = host.find(HumanMatchPage.class);
        ViewPager pager = page.requireView().findViewById(R.id.match_pager);
        // A count of 2 means the city answer has been applied before any test taps a card.
        assertTrue(FormServer.await(() -> pager.getAdapter().getCount() == 2));
        return page;
    }
}
