/*
 * Serves one user's detail through the hosted-page base, then checks the name, age and location
 * text views in the page header once the name has been filled.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.widget.TextView;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * J1 another user's page: the header under her photos shows her name, age and "province location"
 * from the served detail, as e2/UserPage binds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserPageHeaderTest extends HostedPageTestBase {

    @Test
    public void theHeaderShowsHerNameAgeAndLocation() throws Exception {
        // The answer carries only user_info; the header checks use nothing else from it.
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":78,\"nickname\":\"Ida\",\"age\":23,\"gender\":2,\"is_vip\":true,"
                + "\"province\":\"Zhejiang\",\"location\":\"Hangzhou\"}}}");
        UserDetailFragment page = openUserPage(78L);

        TextView name = page.requireView().findViewById(R.id.userDetailNickName);
        // The name text is empty until the detail arrives, so a non-empty name shows that the
        // header has been bound.
        FormServer.awaitMain(() -> name.getText().length() > 0);

        assertEquals("Ida", name.getText().toString());
        // Age 23 shows as plain digits with no unit.
        assertEquals("23", ((TextView) page.requireView().findViewById(R.id.userDetailAge)).getText().toString());
        // Location is the province and the city joined by one space: Zhejiang and Hangzhou give
        // "Zhejiang Hangzhou".
        assertEquals("Zhejiang Hangzhou", ((TextView) page.requireView().findViewById(R.id.userDetailLocation)).getText().toString());
    }
}
