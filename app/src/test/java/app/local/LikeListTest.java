/*
 * Drives LikeViewModel against FormServer answers for sns/titan/like_list and reads results from
 * model.listState. The first test serves one user with limit 20, so the page is short and the two
 * recommended users are shown. The second serves two answers in turn with limit 2. Page 1 is full,
 * so no recommendations are shown and loadMore asks for page 2. Page 2 holds one user, so it ends
 * the list, recommendations are shown, and another loadMore asks page 2 again and adds nobody.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;

/**
 * G4: the like tab loads sns/titan/like_list; a short first page also brings the recommended users to show. Its paging
 * (LikeViewModel, also under G6's voice-call list): a full page (as many users as its limit) moves on to the next page
 * with no recommendations; a shorter page is the last: the recommendations show and loading more asks that page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LikeListTest {

    @Test
    public void aShortFirstPageShowsItsUsersAndTheRecommendedOnes() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/like_list", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[{\"user_id\":8}],\"recommend_user_list\":[{\"user_id\":9},{\"user_id\":10}]}}")
                    .install();
            // Clears the LocalApi service cached in its "instance" field, so calls from the model
            // do not reuse one made before this server was installed.
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            LikeViewModel model = new LikeViewModel();

            // Latitude first, then longitude, as the latitude=3.5 check on the form confirms.
            model.refresh("3.5", "4.5");
            // Polls until the first page has been applied to the state.
            assertTrue(FormServer.await(() -> model.listState.getValue().likeUsers != null));
            String form = server.lastForm("sns/titan/like_list");
            assertTrue(form.contains("sid=sid-7") && form.contains("page=1") && form.contains("latitude=3.5"));
            LikeData shown = model.listState.getValue();
            assertEquals(8L, shown.likeUsers.get(0).getUserId());
            assertEquals(2, shown.recommendUsers.size());
            // One user against a limit of 20 makes this a short page, so recommendations show.
            assertTrue(shown.shouldShowRecommendData);
        }
    }

    @Test
    public void aFullPageMovesOnAndAShortPageEndsTheList() throws Exception {
        try (FormServer server = new FormServer()) {
            // The two answers are served in turn for the same path: page 1 with two users, then
            // page 2 with one.
            server.answer("sns/titan/like_list",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":2,\"user_list\":[{\"user_id\":8},{\"user_id\":9}]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":2,\"limit\":2,\"user_list\":[{\"user_id\":10}]}}")
                    .install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            LikeViewModel model = new LikeViewModel();

            model.refresh("3.5", "4.5");
            assertTrue(FormServer.await(() -> model.listState.getValue().likeUsers != null));
            // Two users equal the limit of 2, so page 1 is full and shows no recommendations.
            assertFalse(model.listState.getValue().shouldShowRecommendData);

            model.loadMore("3.5", "4.5");
            // Page 2 appends one user: 2 + 1 = 3.
            assertTrue(FormServer.await(() -> model.listState.getValue().likeUsers.size() == 3));
            // form() gives the latest form on the path as a map.
            assertEquals("2", server.form("sns/titan/like_list").get("page"));
            // Page 2's single user is below the limit, so the list ends and recommendations show.
            assertTrue(model.listState.getValue().shouldShowRecommendData);

            model.loadMore("3.5", "4.5");
            // Counts requests made on the path: refresh, then two loadMore calls, for three in
            // all.
            assertTrue(FormServer.await(() -> server.forms.get("sns/titan/like_list").size() == 3));
            assertEquals("2", server.form("sns/titan/like_list").get("page"));
            // Asking page 2 again leaves the list at three users.
            assertEquals(3, model.listState.getValue().likeUsers.size());
        }
    }
}
