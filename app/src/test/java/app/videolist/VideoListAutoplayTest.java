package app.videolist;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.ui3.AppApplication;
import testsupport.FormServer;

/**
 * G5 the videos tab with users who have a video: their tiles show (each tile's CoverVideoPlayer set up for the
 * video), and once the shown page's tiles are laid out one of the videos plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoListAutoplayTest {
    @After
    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Test
    public void oneOfTheVideoTilesPlays() throws Exception {
        try (FormServer server = new FormServer()) {
            String video = "http://127.0.0.1:" + server.port() + "/media/";
            server.answer("sns/titan/video_show", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[{\"user_id\":21,\"nickname\":\"A\",\"video_url\":\"" + video + "a.mp4\"},"
                    + "{\"user_id\":22,\"nickname\":\"B\",\"video_url\":\"" + video + "b.mp4\"}]}}").install();
            FormServer.forgetCachedService(VideoApi.Companion.getClass(), "default");
            List<DataSource> started = new CopyOnWriteArrayList<>();
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                started.add(source);
                return new ShadowMediaPlayer.MediaInfo(60_000, 0);
            });

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            VideoListFragment page = new VideoListFragment();
            // the local tab host shows the videos tab
            page.onShow();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, page, "videos").commitNow();

            FormServer.awaitMain(() -> GSYVideoManager.instance().listener() != null && ((StandardGSYVideoPlayer)
                    GSYVideoManager.instance().listener()).getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
            assertEquals(2, page.recyclerView.getAdapter().getItemCount());
            assertEquals(1, started.size());
        }
    }
}
