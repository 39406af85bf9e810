/*
 * Opens the videoMatchHistory route against a stubbed match_history answer of three records and
 * reads back the rows the page's RecyclerView draws. The request must ask for type=video and
 * page=1, and the title and empty view are checked. Each row's second line shows which text wins:
 * the server's time_desc when it is non-empty, else the formatted call length, else the
 * not-connected text when the length is zero.
 */
package app.match.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match.MatchApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import videomatch.VideoMatchHistoryPage;

/**
 * Video-match history page (H4): route videoMatchHistory opens the page, which loads the "video" records and shows
 * one row per record (nickname; the server's duration text, else the call length, else "not connected").
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMatchHistoryPageTest {

    @Test
    public void theRouteShowsTheVideoMatchRecords() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/match_history", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"add_time\":1700000000,\"call_time_length\":125,\"time_desc\":\"\",\"user_info\":{\"user_id\":3,\"nickname\":\"Ann\"}},"
                    + "{\"add_time\":1700000100,\"call_time_length\":0,\"time_desc\":\"\",\"user_info\":{\"user_id\":4,\"nickname\":\"Bo\"}},"
                    + "{\"add_time\":1700000200,\"call_time_length\":60,\"time_desc\":\"busy\",\"user_info\":{\"user_id\":5,\"nickname\":\"Cy\"}}]}}")
                    .install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("videoMatchHistory", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(VideoMatchHistoryPage.class) != null
                    && host.find(VideoMatchHistoryPage.class).getView() != null));
            View page = host.find(VideoMatchHistoryPage.class).requireView();
            RecyclerView list = page.findViewById(R.id.left_recycler);
            // Three child rows appear only once the answer is loaded and laid out; polling avoids
            // reading a list that is still empty.
            assertTrue(FormServer.await(() -> list.getChildCount() == 3));

            assertTrue(server.lastForm("sns/titan/match_history").contains("type=video"));
            assertTrue(server.lastForm("sns/titan/match_history").contains("page=1"));
            assertEquals("匹配记录", ((TextView) page.findViewById(R.id.title_2)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
            assertEquals("Ann", text(list, 0, R.id.header_title));
            // The first record has an empty time_desc and call_time_length 125, so it is shown as
            // 2 minutes 5 seconds (125 = 2 × 60 + 5).
            assertEquals("通话时长: 2分钟5秒", text(list, 0, R.id.find_view_by_id4));
            assertEquals("Bo", text(list, 1, R.id.header_title));
            // The second record has length 0 and an empty time_desc, so it falls back to the
            // not-connected text.
            assertEquals("未接通", text(list, 1, R.id.find_view_by_id4));
            // The third record has both a length of 60 and the time_desc busy; the server text
            // wins over the length.
            assertEquals("busy", text(list, 2, R.id.find_view_by_id4));
        }
    }

    /**
     * Finds the row by its index among the RecyclerView's laid-out children, which here are all
     * three records, then reads the TextView with the given id.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
