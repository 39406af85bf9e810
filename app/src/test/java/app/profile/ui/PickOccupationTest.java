package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** Occupation picker (I6): opening it loads the groups; the first group opens with its occupations on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickOccupationTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void openingThePickerShowsTheGroupsAndTheFirstGroupsOccupations() throws Exception {
        server.answer("profile/occupation_list", "{\"code\":0,\"data\":{\"occupation_types\":["
                + "{\"name\":\"IT\",\"sub_models\":[{\"name\":\"Engineer\"},{\"name\":\"Designer\"},{\"name\":\"Tester\"}]},"
                + "{\"name\":\"Art\"}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        OccupationPage page = new OccupationPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        FormServer.awaitMain(() -> page.leftAdapter.getItemCount() > 0);

        assertEquals("sid-7", server.form("profile/occupation_list").get("sid"));
        assertEquals(2, page.leftAdapter.getItemCount());
        assertTrue(page.leftAdapter.items.get(0).selected);
        assertEquals(3, page.rightAdapter.getItemCount());
    }
}
