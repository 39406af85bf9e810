package app.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.ui3.AppApplication;
import testsupport.FormServer;

/**
 * G5 the videos tab: a shown page lists the users' video tiles and starts one visible tile's video; when a scroll of
 * the list stops with that tile still on screen, it goes on playing (playRandomVisibleVideo keeps the playing one), no other video is started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoListKeepsPlayingTest {
    @After
    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Test
    public void aStoppedScrollKeepsThePlayingVideo() throws Exception {
        try (FormServer server = new FormServer()) {
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                users.append(i == 0 ? "" : ",").append("{\"user_id\":").append(21 + i).append(",\"nickname\":\"U")
                        .append(i).append("\",\"video_url\":\"http://127.0.0.1:").append(server.port())
                        .append("/media/v").append(i).append(".mp4\"}");
            }
            server.answer("sns/titan/video_show", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[" + users + "]}}").install();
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

            // once the tiles are laid out one of them plays
            FormServer.awaitMain(() -> GSYVideoManager.instance().listener() != null && ((StandardGSYVideoPlayer)
                    GSYVideoManager.instance().listener()).getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
            GSYMediaPlayerListener playing = GSYVideoManager.instance().listener();
            assertEquals(8, page.recyclerView.getAdapter().getItemCount());
            assertEquals(1, started.size());

            // a short scroll that ends with the playing tile still on screen
            RecyclerView list = page.recyclerView;
            int playingPosition = GSYVideoManager.instance().playPosition;
            List<Integer> states = new CopyOnWriteArrayList<>();
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    states.add(state);
                }
            });
            list.smoothScrollBy(0, 2);
            FormServer.awaitMain(() -> states.contains(RecyclerView.SCROLL_STATE_IDLE));
            FormServer.idleFor(300);

            assertSame(playing, GSYVideoManager.instance().listener());
            assertEquals(playingPosition, GSYVideoManager.instance().playPosition);
            assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, ((StandardGSYVideoPlayer) playing).getCurrentState());
            assertEquals(1, started.size());
        }
    }
}
