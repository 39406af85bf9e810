/*
 * Opens the feedThumbUp route in a themed host against a FormServer that answers one like from
 * Ann, then checks that the page's list shows a single row whose header_title is her nickname.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Who liked my moments (H12), on the page: route feedThumbUp shows a row per like with the liker's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedLikerRowTest {

    @Test
    public void theRowShowsTheLikersName() throws Exception {
        // The sid is stored before the page opens, so its request is made as a signed-in user.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // A single like whose user_info carries the nickname Ann and an empty avatar.
            server.answer("sns/titan/feed_like_user_list",
                    "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":30,\"list\":["
                            + "{\"sn\":\"s1\",\"feed_id\":5,\"time\":10,"
                            + "\"user_info\":{\"user_id\":11,\"nickname\":\"Ann\",\"avatar\":\"\"}}]}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new ArrayList<>();
            // The page is opened over the host by route name and cast to FeedThumbUpPage; an empty
            // results list is handed in.
            FeedThumbUpPage page = host.openOver("feedThumbUp", FeedThumbUpPage.class, results);
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);

            // The list fills asynchronously, so the test waits for its one row.
            assertTrue(FormServer.await(() -> list.getChildCount() == 1));
            // The liker's name is read from the row's header_title view.
            TextView name = list.getChildAt(0).findViewById(R.id.header_title);
            assertEquals("Ann", name.getText().toString());
        }
    }
}
