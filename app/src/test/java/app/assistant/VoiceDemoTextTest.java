/*
 * Opens uploadVoice over the router host with a stubbed demo-text answer. It then waits until the
 * page shows that exact sentence somewhere in its view tree. No recording is started; only the
 * text fetch and its display are checked.
 */
package app.assistant;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A reply's voice (K11, route uploadVoice): the recording page fetches the text to read aloud
 * (messenger/get_reply_voice_demo_text, RefreshTextSection) and shows it above the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDemoTextTest {

    @Test
    public void theRecordingPageShowsTheTextToRead() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            server.answer("messenger/get_reply_voice_demo_text",
                    "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"content\":\"Read me: spring rain.\"}}").install();
            RouterHost host = ThemedRouterHost.start();
            // The page is opened without arguments and with an empty result list, since no answer
            // from the page is checked.
            UploadVoicePage page = host.openOver("uploadVoice", UploadVoicePage.class, new ArrayList<>());

            assertTrue(FormServer.await(() -> FormServer.showsText(page.requireView(), "Read me: spring rain.")));
        }
    }
}
