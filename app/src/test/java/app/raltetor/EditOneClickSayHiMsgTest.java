/*
 * Hosts the one-click say-hi editor in a themed activity against the form server and checks both
 * save paths: an edited text is posted to profile/quick_sayhi/set and handed back through results,
 * while an emptied text stops at a toast. openWithSavedText queues both answers and waits for the
 * saved text to show before either test touches the field.
 */
package app.raltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Edit my one-click say-hi (K7): the page shows the saved text, saves the edited one and closes with it; an emptied
 * text is refused on the spot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EditOneClickSayHiMsgTest extends HostedPageTestBase {

    @Test
    public void theSavedTextShowsAndTheEditedTextIsSavedAndReturned() throws Exception {
        EditOneClickSayHiMsgPage page = openWithSavedText();
        EditText input = page.requireView().findViewById(R.id.input_sayhi_msg);
        // Loading the saved text must send sid-7 as its session.
        assertEquals("sid-7", server.form("profile/quick_sayhi/get").get("sid"));

        input.setText("Nice to meet you");
        page.requireView().findViewById(R.id.btn_save).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        assertEquals("Nice to meet you", server.form("profile/quick_sayhi/set").get("content"));
        // Each results entry holds the returned text first and the closing page's class second.
        assertEquals("Nice to meet you", results.get(0)[0]);
        assertEquals(EditOneClickSayHiMsgPage.class, results.get(0)[1]);
    }

    @Test
    public void anEmptiedTextIsRefusedBeforeAnythingIsSaved() throws Exception {
        EditOneClickSayHiMsgPage page = openWithSavedText();

        ((EditText) page.requireView().findViewById(R.id.input_sayhi_msg)).setText("");
        page.requireView().findViewById(R.id.btn_save).performClick();
        FormServer.awaitMain(() -> "搭讪语不能为空".equals(FormServer.toast()));
        // Idling 300 ms gives a save request time to be sent, so the checks below prove that none
        // was.
        FormServer.idleFor(300);

        assertNull(server.lastForm("profile/quick_sayhi/set"));
        assertTrue(results.isEmpty());
    }

    /** The page hosted, once it shows the saved text "Hi there"; a save is answered ok. */
    private EditOneClickSayHiMsgPage openWithSavedText() throws Exception {
        // Dropping the cached api service lets it be built anew against this test's server.
        FormServer.forgetCachedService(RalteTorApi.Companion.getClass(), "api");
        server.answer("profile/quick_sayhi/get", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"content\":\"Hi there\"}}");
        server.answer("profile/quick_sayhi/set", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        FragmentActivity activity = themedActivity();
        EditOneClickSayHiMsgPage page = new EditOneClickSayHiMsgPage();
        // commitNow adds the page at once, so its view exists on the very next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        EditText input = page.requireView().findViewById(R.id.input_sayhi_msg);
        FormServer.awaitMain(() -> input.getText().toString().equals("Hi there"));
        return page;
    }
}
