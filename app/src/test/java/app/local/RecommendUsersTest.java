/*
 * Pages the recommend view model against three queued answers: page 1 with two users, page 2 with
 * one, then a failure with code 3001. Each step waits for its LiveData to change and checks the
 * page in the last form, so the order refresh, loadMore, refresh matters.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import testsupport.FormServer;

/** G3 (with App: its failure handler): the recommend tab loads sns/titan/recommend page by page; a refresh starts again from page 1; a failure is kept. */
@RunWith(RobolectricTestRunner.class)
public class RecommendUsersTest {

    @Test
    public void recommendedUsersArePagedAndAFailureKeepsTheList() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/recommend",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[{\"user_id\":5},{\"user_id\":6}]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":2,\"user_list\":[{\"user_id\":7}]}}",
                    "{\"code\":3001,\"msg\":\"busy\"}").install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            RecommendViewModel model = new RecommendViewModel();

            // refresh asks for page 1 at these coordinates; loadMore then appends, so 2 + 1 users
            // gives 3.
            model.refresh("1.5", "2.5");
            assertTrue(FormServer.await(() -> model.users.getValue() != null));
            assertTrue(server.lastForm("sns/titan/recommend").contains("page=1"));
            model.loadMore("1.5", "2.5");
            assertTrue(FormServer.await(() -> model.users.getValue().size() == 3));
            assertTrue(server.lastForm("sns/titan/recommend").contains("page=2"));

            model.refresh("1.5", "2.5");
            assertTrue(FormServer.await(() -> model.failure.getValue() != null));
            assertTrue(server.lastForm("sns/titan/recommend").contains("page=1"));
            // The failed refresh set failure but left all three users in place.
            assertEquals(3, model.users.getValue().size());
        }
    }
}
