/*
 * Loads two occupation groups, IT with three entries and Art with none, and checks that the first
 * group is selected and fills the right list. The toolbar confirm is then used twice. With nothing
 * picked it only shows a toast. After the second occupation is picked it reports Designer, with
 * the page class, through results.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * Occupation picker (I6): opening it loads the groups; the first group opens with its occupations on the right.
 * The toolbar's confirm item hands the picked occupation back as the page result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickOccupationTest extends HostedPageTestBase {

    @Test
    public void thePickerShowsTheGroupsAndItsConfirmReturnsThePickedOccupation() throws Exception {
        server.answer("profile/occupation_list", "{\"code\":0,\"data\":{\"occupation_types\":["
                + "{\"name\":\"IT\",\"sub_models\":[{\"name\":\"Engineer\"},{\"name\":\"Designer\"},{\"name\":\"Tester\"}]},"
                + "{\"name\":\"Art\"}]}}");
        FragmentActivity activity = themedActivity();
        OccupationPage page = new OccupationPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Waiting for any left item means the response has been applied, after which the exact
        // counts can be checked.
        FormServer.awaitMain(() -> page.leftAdapter.getItemCount() > 0);

        assertEquals("sid-7", server.form("profile/occupation_list").get("sid"));
        assertEquals(2, page.leftAdapter.getItemCount());
        assertTrue(page.leftAdapter.items.get(0).selected);
        // Three is IT's sub_models count, which shows that the right list follows the selected
        // first group.
        assertEquals(3, page.rightAdapter.getItemCount());

        // the toolbar's confirm before a pick: it says so and the page stays
        page.requireView().findViewById(R.id.multi_callback_view_6).performClick();
        FormServer.awaitMain(() -> "还未选择职业".equals(FormServer.toast()));
        assertTrue(results.isEmpty());
        RecyclerView occupations = page.requireView().findViewById(R.id.right_recycler);
        // Index 1 of the right list is Designer, the second of IT's sub_models.
        ListRows.laidOutRow(occupations, 1).findViewById(R.id.propertyItemView).performClick();
        FormServer.awaitMain(() -> page.rightAdapter.occupations.get(1).selected);
        page.requireView().findViewById(R.id.multi_callback_view_6).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        // Entry 0 of the result is the picked occupation's name, and entry 1 is the class of the
        // page that closed.
        assertEquals("Designer", results.get(0)[0]);
        assertEquals(OccupationPage.class, results.get(0)[1]);
    }
}
