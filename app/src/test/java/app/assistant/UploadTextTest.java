package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Edit a greeting item as text (K11): the trimmed text goes to messenger/update_hi_item for its sn; the page closes with
 * true. A reply the server refuses (messenger/update_reply_item) shows its message and the page stays, unanswered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UploadTextTest extends HostedPageTestBase {

    @Test
    public void theTextIsSavedAsTheGreetingItem() throws Exception {
        server.answer("messenger/update_hi_item", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        UploadTextPage page = open(2, true);

        ((EditText) page.requireView().findViewById(R.id.fgContent)).setText("  Hi, I like hiking  ");
        page.requireView().findViewById(R.id.fgActionBtn).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        java.util.Map<String, String> form = server.form("messenger/update_hi_item");
        assertEquals("2", form.get("sn"));
        assertEquals("text", form.get("msg_type"));
        assertEquals("Hi, I like hiking", form.get("content"));
        assertEquals("0", form.get("voice_time"));
        assertEquals(true, results.get(0)[0]);
    }

    @Test
    public void aRefusedReplyShowsTheServersMessageAndThePageStays() throws Exception {
        server.answer("messenger/update_reply_item", "{\"code\":4001,\"result\":0,\"msg\":\"Contains banned words\"}");
        UploadTextPage page = open(1, false);

        ((EditText) page.requireView().findViewById(R.id.fgContent)).setText("See you tonight");
        page.requireView().findViewById(R.id.fgActionBtn).performClick();
        FormServer.awaitMain(() -> "Contains banned words".equals(FormServer.toast()));
        FormServer.idleFor(300);

        assertEquals("See you tonight", server.form("messenger/update_reply_item").get("content"));
        assertTrue(results.isEmpty());
    }

    /** The text page hosted for item sn, a greeting (fromSayHi) or a reply (the API made anew on this test's server). */
    private static UploadTextPage open(int sn, boolean fromSayHi) throws Exception {
        FormServer.forgetCachedService(AssistantApi.Companion.getClass(), "default");
        FragmentActivity activity = themedActivity();
        UploadTextPage page = new UploadTextPage();
        Bundle args = new Bundle();
        args.putInt("sn", sn);
        args.putBoolean("fromSayHi", fromSayHi);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
