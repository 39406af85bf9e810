/*
 * Runs the same-city view model against two queued city answers, checking each request's form and
 * the size of the merged list.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;

/** G2: the same-city tab asks sns/titan/city for page 1 at the user's position, then the next page, adding its users. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SameCityUsersTest {

    @Test
    public void theCityListComesPageByPageAtTheUsersPosition() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[{\"user_id\":1},{\"user_id\":2}]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":2,\"user_list\":[{\"user_id\":2},{\"user_id\":3}]}}").install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            SameCityViewModel model = new SameCityViewModel();

            // The coordinates passed to refresh go into the form as latitude and longitude,
            // together with page 1.
            model.refresh("30.25", "120.16");
            assertTrue(FormServer.await(() -> model.users.getValue() != null));
            String first = server.lastForm("sns/titan/city");
            assertTrue(first.contains("sid=sid-7") && first.contains("page=1"));
            assertTrue(first.contains("latitude=30.25") && first.contains("longitude=120.16"));
            assertEquals(2, model.users.getValue().size());

            model.loadMore("30.25", "120.16");
            // Page 2 repeats user 2. Two served users per page (2 + 2) are expected to leave 3
            // users (1, 2, 3), so the repeated user is not added twice.
            assertTrue(FormServer.await(() -> model.users.getValue().size() == 3));
            assertTrue(server.lastForm("sns/titan/city").contains("page=2"));
        }
    }
}
