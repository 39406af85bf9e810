package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.SayHiGreeting;

/**
 * J4 say hi from the user page's timeline tab (as ProfilePagerAdapter makes it): the say-hi effect on Ann's moment
 * greets her (sns/titan/sayhi); once greeted, the effect's next tap asks for her chat (checkAuth 33), no second greeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TimelineSayHiThenChatTest {

    @Test
    public void aGreetedOwnersMomentOpensTheChat() throws Exception {
        SayHiGreeting.allow();
        LoginStore.getLoginStore().putLong("uid", 77L);
        List<Long> chatsAsked = ChatLaunches.record();
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"id\":31,\"content\":\"sea\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}");
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHostActivity host = RouterHostActivity.start();
            UserTimelineFragment tab = new UserTimelineFragment();
            Bundle args = new Bundle();
            args.putLong("user_id", 5L);
            args.putBoolean("showSayHiBtn", true);
            tab.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.recyclerView;
            assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

            assertEquals("5", SayHiGreeting.greet(server, ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage))
                    .get("user_ids"));
            // the greeting's answer is in (her moments marked greeted) before the next tap
            assertTrue(FormServer.await(() -> Boolean.TRUE.equals(tab.getViewModel().getSaidHi().getValue())));

            FormServer.idleFor(600); // the effect takes taps again after 500 ms
            ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            FormServer.idleFor(1500);
            assertEquals(Collections.singletonList(5L), chatsAsked);
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
        }
    }
}
