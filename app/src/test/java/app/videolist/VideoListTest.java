package app.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;

/** G5: the videos tab asks sns/titan/video_show for page 1 and shows a tile per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoListTest {

    @Test
    public void theVideoUsersAreShownAsTiles() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/video_show", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[{\"user_id\":21,\"nickname\":\"A\"},{\"user_id\":22,\"nickname\":\"B\"}]}}").install();
            FormServer.forgetCachedService(VideoApi.Companion.getClass(), "default");

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            VideoListFragment page = new VideoListFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, page, "videos").commitNow();

            assertTrue(FormServer.await(() -> page.recyclerView.getAdapter().getItemCount() == 2));
            assertTrue(server.lastForm("sns/titan/video_show").contains("page=1"));
            assertEquals(2, page.getViewModel().users.getValue().size());
        }
    }
}
