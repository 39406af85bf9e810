/*
 * Checks the time-and-views text on a timeline row. A moment posted 120 s ago with view_total 321
 * must read as the relative time from DateUtils, a middle dot, then 321. The tab is hosted
 * directly, without showSayHiBtn, and the row is read only after the list has loaded.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.DateUtils;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A moment's row on the user's timeline (J2): after its time it shows the moment's view count
 * (view_total, which the row keeps in releaseTime), not that count read as a time.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTimelineViewCountTest {

    @Test
    public void theRowShowsItsTimeThenItsViews() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            // The value is seconds since the epoch, two minutes before now, because the reply's
            // timestamp is in seconds. The expected text multiplies it by 1000 to format the same
            // instant in milliseconds.
            long posted = System.currentTimeMillis() / 1000 - 120;
            server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":301,\"content\":\"At the beach\",\"timestamp\":" + posted + ",\"like_total\":4,\"view_total\":321,"
                    + "\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\",\"sex\":2}}],\"page\":1,\"limit\":20}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            UserTimelineFragment tab = new UserTimelineFragment();
            Bundle args = new Bundle();
            args.putLong("user_id", 77L);
            tab.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            FormServer.awaitMain(() -> tab.getViewModel().feeds.getValue() != null);

            TextView text = ListRows.laidOutRow(tab.recyclerView, 0).findViewById(R.id.timeAndViewCountsText);
            // For the stubbed values, the expected text is the two-minute relative time followed
            // by ·321.
            assertEquals(DateUtils.formatMillisRelative(posted * 1000) + "·321", text.getText().toString());
        }
    }
}
