package match.quickbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.danmu.DanmuLayout;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Quick-match card (H6), the card itself: it runs the nearby users (sns/texas/radar) as danmu, shows how many
 * people wait to be matched, and its button puts the card into matching (disabled, "matching...").
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchCardTest {

    @Test
    public void theCardShowsNearbyUsersAndTheWaitingCountAndItsButtonStartsMatching() throws Exception {
        ShadowChoreographer.setPaused(true);
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/radar", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":611,\"nickname\":\"Ann\"},{\"user_id\":612,\"nickname\":\"Bo\"}],\"page\":1}}")
                    .install();

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            QuickMatchFragment card = new QuickMatchFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

            DanmuLayout danmu = card.requireView().findViewById(R.id.findAuthDanmu);
            FormServer.awaitMain(() -> danmu.danmuQueue.items.size() == 2);
            assertEquals("Ann", danmu.danmuQueue.items.get(0).text);
            assertEquals("Bo", danmu.danmuQueue.items.get(1).text);
            assertEquals("near", server.form("sns/texas/radar").get("distance"));

            TextView tip = card.requireView().findViewById(R.id.section_find_auth_tip_text_waiting_people);
            FormServer.awaitMain(() -> tip.getText().length() > 0);
            Matcher count = Pattern.compile("有(\\d+)位[男女]生正在等待与你匹配").matcher(tip.getText().toString());
            assertTrue(tip.getText().toString(), count.matches());
            int waiting = Integer.parseInt(count.group(1));
            assertTrue(String.valueOf(waiting), waiting >= 2000 && waiting < 3000);

            MaterialButton start = card.requireView().findViewById(R.id.section_find_auth_button);
            start.performClick();
            assertFalse(start.isEnabled());
            assertEquals("正在匹配中...", start.getText().toString());
        }
    }
}
