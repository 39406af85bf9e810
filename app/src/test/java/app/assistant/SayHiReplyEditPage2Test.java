/*
 * Hosts SayHiReplyEditPage2 directly in a bare FragmentActivity, without the router. It checks
 * that a stubbed two-item get_hi_items answer becomes two laid-out rows, with the first showing
 * the text greeting. The server is a field created at construction, which is why the constructor
 * declares IOException, and it is closed after each test.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Greeting items edit page, second form (K11): it loads messenger/get_hi_items and shows one row per item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SayHiReplyEditPage2Test {

    private final FormServer server = new FormServer();

    public SayHiReplyEditPage2Test() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void thePageShowsTheGreetingItems() throws Exception {
        server.answer("messenger/get_hi_items", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1},"
                + "{\"id\":6,\"sn\":2,\"time_range\":\"12:00-18:00\",\"msg_type\":\"voice\",\"voice_url\":\"v.mp3\",\"voice_time\":4}]}}")
                .install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the page is added so the page's layout inflates with the
        // app's styled attributes.
        activity.setTheme(R.style.AppTheme);
        SayHiReplyEditPage2 page = new SayHiReplyEditPage2();
        // commitNow attaches the page synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.hello_message_controller);
        // Counting child views waits for layout, not just for data. The adapter count alone could
        // reach 2 before any rows exist.
        assertTrue(FormServer.await(() -> list.getChildCount() == 2));

        assertTrue(server.lastForm("messenger/get_hi_items").contains("sid=sid-7"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(FormServer.showsText(list.getChildAt(0), "Hello!"));
    }
}
