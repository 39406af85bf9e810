/*
 * Opens the voice-call list against two index replies for the same user: offline at price 10
 * first, then online at price 20. It checks that a pull-to-refresh redraws the row at position 0.
 * After the refresh the online dot must be visible, and the details text must differ only in the
 * price.
 */
package app.voicecall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * G6: a pull-to-refresh that brings a listed user back online at a new price redraws her row: the online dot shows
 * and the details line reads the new price (the row keeps its id, the user's id).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VoiceCallRowRefreshTest {

    /**
     * Builds an index reply with one recommended user, id 31, aged 24. Her online flag and voice
     * price vary with the arguments, and user_list stays empty.
     */
    private static String index(boolean online, int voicePrice) {
        return "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"user_list\":[],"
                + "\"recommend_user_list\":[{\"user_id\":31,\"nickname\":\"Mo\",\"age\":24,\"online\":" + online
                + ",\"setting\":{\"voice_price\":" + voicePrice + "}}]}}";
    }

    @Test
    public void aRefreshedUserNowOnlineShowsTheDotAndTheNewPrice() throws Exception {
        try (FormServer server = new FormServer()) {
            // The first load gets the offline reply at price 10, and the refresh gets the online
            // reply at price 20.
            server.answer("sns/texas/index", index(false, 10), index(true, 20)).install();
            UsersVoiceCallFragment page = VoiceCallUsersTest.openList();
            FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 1);
            // The row is laid out at position 0 so its views are bound before they are read.
            View row = ListRows.laidOutRow(page.recyclerView, 0);
            assertEquals(View.GONE, row.findViewById(R.id.user_card_online).getVisibility());
            String before = ((TextView) row.findViewById(R.id.user_card_info)).getText().toString();

            page.refreshLayout.autoRefresh();
            // Waits until the view model's first recommend user reports online, which means the
            // refresh reply has been parsed.
            FormServer.awaitMain(() -> ((UserInfo) page.getViewModel().listState.getValue().recommendUsers.get(0)).getOnlineStatus());
            // The row is fetched again rather than reused, because the refresh rebinds the list.
            row = ListRows.laidOutRow(page.recyclerView, 0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.user_card_online).getVisibility());
            String after = ((TextView) row.findViewById(R.id.user_card_info)).getText().toString();
            // Comparing against the earlier text with 10 swapped for 20 keeps the check
            // independent of how the line formats age and price. For example, a line that showed
            // 24 and 10 must now show 24 and 20.
            assertEquals(before.replace("10", "20"), after);
        }
    }
}
