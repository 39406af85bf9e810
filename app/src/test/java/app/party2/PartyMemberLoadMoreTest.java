/*
 * Serves page 1 of party/members with two women, as many as its limit of 2, and page 2 with one
 * more, recording every posted form in asked. Once the two rows show, the record is cleared so
 * only the load-more's requests remain. The women's tab is then told to load more. The test checks
 * that the first women's request asks for page 2 and that the new member, id 63, is added after
 * the first two in the view model.
 */
package app.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.route.LoginStore;
import testsupport.FormServer;

/**
 * F6 the room's member list, loading more: after a full page 1 of women (as many as its limit) the tab's load-more asks
 * party/members for page 2 of sex 2 and its member joins the list (PartyMemberListViewModel moves on after a full page,
 * as its comment says and the other lists do).
 */
@RunWith(RobolectricTestRunner.class)
public class PartyMemberLoadMoreTest {

    @Test
    public void loadingMoreAfterAFullPageAsksForPageTwo() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            List<String> asked = new CopyOnWriteArrayList<>();
            // Page 1 returns two members for a limit of 2, the full page after which the list
            // moves on; page 2 returns one, so the list should grow from 2 to 3.
            server.handle("party/members", exchange -> {
                String form = FormServer.readForm(exchange);
                asked.add(form);
                FormServer.reply(exchange, form.contains("page=2")
                        ? "{\"result\":1,\"code\":0,\"data\":{\"page\":2,\"limit\":2,\"list\":["
                                + "{\"user_id\":63,\"nickname\":\"Ivy\",\"gender\":2}]}}"
                        : "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":2,\"list\":["
                                + "{\"user_id\":61,\"nickname\":\"Amy\",\"gender\":2},"
                                + "{\"user_id\":62,\"nickname\":\"Eva\",\"gender\":2}]}}");
            }).install();
            FormServer.forgetCachedService(app.party.PartyApi.Companion.getClass(), "api");
            PartyMemberListController2 page = PartyMemberGiftPickTest.openMembers(new ArrayList<>());
            assertTrue(FormServer.await(() -> PartyMemberGiftPickTest.womenRows(page) != null
                    && PartyMemberGiftPickTest.womenRows(page).getChildCount() == 2));
            PartyMemberListFragment women = PartyMemberGiftPickTest.womenList(page);
            // Clearing here drops the first-page forms sent while the page opened, so the checks
            // below only see what the load-more sent.
            asked.clear();

            SmartRefreshLayout refresh = women.refreshLayout;
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            // Filters on sex=2 so a form for another sex is not taken for the women's request.
            assertTrue(FormServer.await(() -> asked.stream().anyMatch(form -> form.contains("sex=2"))));

            String women2 = asked.stream().filter(form -> form.contains("sex=2")).findFirst().get();
            assertTrue(women2, women2.contains("page=2"));
            // A size of 3 shows the page-2 member was appended to the two already loaded rather
            // than replacing them, which puts it at index 2.
            assertTrue(FormServer.await(() -> women.getViewModel().members.getValue().size() == 3));
            assertEquals(63L, women.getViewModel().members.getValue().get(2).getUserId());
        }
    }
}
