package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;

/** G4: the like tab loads sns/titan/like_list; a short first page also brings the recommended users to show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LikeListTest {

    @Test
    public void aShortFirstPageShowsItsUsersAndTheRecommendedOnes() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/like_list", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[{\"user_id\":8}],\"recommend_user_list\":[{\"user_id\":9},{\"user_id\":10}]}}")
                    .install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            LikeViewModel model = new LikeViewModel();

            model.refresh("3.5", "4.5");
            assertTrue(FormServer.await(() -> model.listState.getValue().likeUsers != null));
            String form = server.lastForm("sns/titan/like_list");
            assertTrue(form.contains("sid=sid-7") && form.contains("page=1") && form.contains("latitude=3.5"));
            LikeData shown = model.listState.getValue();
            assertEquals(8L, shown.likeUsers.get(0).getUserId());
            assertEquals(2, shown.recommendUsers.size());
            assertTrue(shown.shouldShowRecommendData);
        }
    }
}
