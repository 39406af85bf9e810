/*
 * Drives the room's member page against a local form server that answers page 1 of party/members
 * with two women and refuses any request for page 2, giving a reason. After both rows appear, the
 * women's tab is made to load more. The test then checks that the refusal's reason shows as a
 * toast, that the two loaded members stay in the view model, and that the refresh layout returns
 * to its idle state.
 */
package app.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.route.LoginStore;
import testsupport.FormServer;

/**
 * F6 the room's member list, a refused load-more: the server's reason shows, the members stay and the footer stops
 * loading (the failure observer's SmartRefreshConfigurer ends the refresh and the load-more).
 */
@RunWith(RobolectricTestRunner.class)
public class PartyMemberLoadMoreRefusedTest {

    @Test
    public void aRefusedLoadMoreStopsTheFooter() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The handler chooses by the posted form: a form containing page=2 gets result 0 with
            // code 5001 and the reason, and any other form gets the two-member first page.
            server.handle("party/members", exchange -> FormServer.reply(exchange, FormServer.readForm(exchange).contains("page=2")
                    ? "{\"result\":0,\"code\":5001,\"msg\":\"members are busy\"}"
                    : "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":2,\"list\":["
                            + "{\"user_id\":61,\"nickname\":\"Amy\",\"gender\":2},{\"user_id\":62,\"nickname\":\"Eva\",\"gender\":2}]}}"))
                    .install();
            FormServer.forgetCachedService(app.party.PartyApi.Companion.getClass(), "api");
            PartyMemberListController2 page = PartyMemberGiftPickTest.openMembers(new ArrayList<>());
            assertTrue(FormServer.await(() -> PartyMemberGiftPickTest.womenRows(page) != null
                    && PartyMemberGiftPickTest.womenRows(page).getChildCount() == 2));
            PartyMemberListFragment women = PartyMemberGiftPickTest.womenList(page);

            SmartRefreshLayout refresh = women.refreshLayout;
            // The arguments are no delay, a duration of 1 and a drag rate of 1, and animationOnly
            // is false so the load-more listener fires. The call returns true only when the
            // load-more actually starts.
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            assertTrue(FormServer.await(() -> "members are busy".equals(FormServer.toast())));

            assertEquals(2, women.getViewModel().members.getValue().size());
            // The footer counts as stopped once the layout's state is back to None.
            FormServer.awaitMain(() -> refresh.getState() == RefreshState.None);
        }
    }
}
