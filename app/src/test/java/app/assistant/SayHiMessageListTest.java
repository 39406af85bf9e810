/*
 * Exercises SayHiMessageViewModel on its own, without a page. Each test gets a fresh FormServer,
 * installed before the test and closed after it. loadHelloList must turn a stubbed two-item
 * get_hi_items answer into the LiveData list, in server order.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.features.setting.msgass.HelloMessageModel;
import testsupport.FormServer;
import org.junit.Before;

/** Message assistant home (K10): the auto-greeting list comes from messenger/get_hi_items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SayHiMessageListTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    @Test
    public void theGreetingItemsAreLoaded() throws Exception {
        server.answer("messenger/get_hi_items", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                + "{\"id\":5,\"sn\":1,\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1},"
                + "{\"id\":6,\"sn\":2,\"msg_type\":\"voice\",\"voice_url\":\"v.mp3\",\"voice_time\":4}]}}");
        SayHiMessageViewModel model = new SayHiMessageViewModel();

        model.loadHelloList();
        // The list is read only once the LiveData value is no longer null, that is, once the
        // answer has been applied.
        FormServer.awaitMain(() -> model.getHelloList().getValue() != null);

        // The request must carry the sid "sid-7" in its form.
        assertEquals("sid-7", server.form("messenger/get_hi_items").get("sid"));
        List<HelloMessageModel> items = model.getHelloList().getValue();
        assertEquals(2, items.size());
        assertEquals("Hello!", items.get(0).getContent());
        // The second item is a voice greeting, and its voice_time must come through the parse as
        // the number 4.
        assertEquals(4, items.get(1).getVoiceTime());
    }
}
