/*
 * Drives the chat page's location button when fine location is refused at the system prompt and
 * the settings dialog that follows is declined. It seeds chat 9 with Lin (user 77), connects,
 * opens the session route and waits until the page's view model holds the chat. Then it clicks the
 * button, refuses the prompt and taps the dialog's negative button. It expects the location tip as
 * the toast and no message send on the IM server.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog.ConfirmDialog;
import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;

/**
 * D5: the location button with location denied for good, and the settings step declined: the page's tip to allow
 * location shows and nothing is located or sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class LocationDeniedInChatTest extends ImServerTestBase {
    @Test
    public void aDeclinedSettingsStepShowsTheTip() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        // The page is added after the route is pushed, and the view model gets the chat later
        // still. The click waits for both, the state a user meets when they can reach the button.
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        page.requireView().findViewById(R.id.location).performClick();
        FormServer.idleFor(300);
        // The prompt raised by the click. A null here means the click asked for no permission, and
        // assertNotNull fails on it.
        SystemPermissionPrompt prompt = SystemPermissionPrompt.next();
        assertNotNull(prompt);
        assertTrue(prompt.asks(Manifest.permission.ACCESS_FINE_LOCATION));
        // Refuses the prompt, which is what leads to the settings dialog awaited below.
        prompt.answer(false);

        // Waits for the dialog's view as well as the dialog, since requireView throws while a
        // fragment has no view yet.
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        host.find(ConfirmDialog.class).requireView().findViewById(R.id.negative).performClick();
        // Idles 1.5 s so that any locate and send that still followed would reach the server
        // before the checks.
        FormServer.idleFor(1500);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_permission_tip), FormServer.toast());
        // Zero ChatMessageSend packages: nothing was sent to the chat.
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
