/*
 * Checks TimeLineViewModel.sayHi on its own, without a page. With a stubbed OK reply, greeting
 * user 99 from a fixed location must post user_ids, latitude and longitude to sns/titan/sayhi and
 * set saidHi to true. A new FormServer is installed before each test and closed after it.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.location.Location;

import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;

/** Say hi from the user's page (J4): sns/titan/sayhi greets the user with my coordinates; the page records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserPageSayHiTest {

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
    public void theGreetingGoesOutWithTheLocationAndIsRecorded() throws Exception {
        server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        TimeLineViewModel model = new TimeLineViewModel();
        Location here = new Location("gps");
        here.setLatitude(31.25);
        here.setLongitude(121.5);

        // runBlocking waits for the suspending call to finish, so the posted form and saidHi can
        // be read right after it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> model.sayHi(RuntimeEnvironment.getApplication(), 99L, here, c));

        Map<String, String> form = server.form("sns/titan/sayhi");
        assertEquals("99", form.get("user_ids"));
        // startsWith rather than equals allows for how the coordinate is written as text, e.g.
        // 31.25 or 31.250000.
        assertTrue(form.get("latitude").startsWith("31.25"));
        assertTrue(form.get("longitude").startsWith("121.5"));
        assertEquals(Boolean.TRUE, model.getSaidHi().getValue());
    }
}
