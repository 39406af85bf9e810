/*
 * Serves an account/grow/detail answer through the server inherited from ServedPageTestBase, shows
 * LevelPageFragment with the inherited show method, and reads its views by numeric id. With score
 * 320 and next_level_score 500, the bar's maximum must be 500 and its progress 320, and the gap
 * text must contain 180 (500 − 320). The level labels at the bar's ends come from level 3 and
 * next_level 4.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;
import app.profit.ServedPageTestBase;
import app.ui3.AppApplication;
import testsupport.FormServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My level page: it loads account/grow/detail with the session and shows level, gap and progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LevelPageTest extends ServedPageTestBase {
    @Test
    public void thePageShowsTheServersLevelAndTheGapToTheNext() throws Exception {
        // server comes from the base class; guide_list is left empty.
        server.answer("account/grow/detail", "{\"code\":0,\"data\":{\"level\":3,\"next_level\":4,\"next_level_desc\":\"more gifts\","
                    + "\"next_level_score\":500,\"score\":320,\"guide_list\":[]}}");

        // The base class's show attaches the page and returns it once it has a view.
        LevelPageFragment page = show(LevelApi.Companion, new LevelPageFragment());
        ProgressBar progress = page.requireView().findViewById(2131362387);
        // Waits until the bar's maximum equals next_level_score, which shows the response has been
        // applied; the assertions below check the result.
        FormServer.await(() -> progress.getMax() == 500);

        assertTrue(server.lastForm("account/grow/detail").contains("sid=sid-7"));
        assertEquals(500, progress.getMax());
        assertEquals(320, progress.getProgress());
        TextView gap = page.requireView().findViewById(2131362046);
        // Only the number is checked, 500 − 320 = 180, not the words around it.
        assertTrue(gap.getText().toString().contains("180"));
        // next_level_desc is shown exactly as served.
        assertEquals("more gifts", ((TextView) page.requireView().findViewById(2131363397)).getText().toString());
        // the bar's two ends: this level, then the next one
        assertEquals("Lv.3", ((TextView) page.requireView().findViewById(2131362245)).getText().toString());
        assertEquals("Lv.4", ((TextView) page.requireView().findViewById(2131362808)).getText().toString());
    }
}
