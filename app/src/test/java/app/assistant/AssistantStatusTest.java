package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.widget.CheckBox;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Assistant on/off (K12): the switch sends messenger/set_status; when the server refuses, the switch goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AssistantStatusTest extends HostedPageTestBase {

    @Test
    public void aRefusedStatusPutsTheSwitchBack() throws Exception {
        server.answer("messenger/set_status", "{\"code\":4001,\"result\":0,\"msg\":\"not allowed\"}");
        MessageAssistantPage page = new MessageAssistantPage();
        CheckBox button = new CheckBox(RuntimeEnvironment.getApplication());
        button.setChecked(true);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> StatusUpdateCoroutineKt.StatusUpdateCoroutine(page, true, button, c));

        assertEquals("open", server.form("messenger/set_status").get("status"));
        assertEquals("sid-7", server.form("messenger/set_status").get("sid"));
        assertFalse(button.isChecked());
    }
}
