/*
 * Builds a user from JSON with gender 1 and four filled properties and hands it to
 * UserInfoFragment as a parcelable argument in a plain activity. It then checks the property cards
 * and the title text.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfoRich;
import testsupport.FormServer;

/** The "detail" tab of another user's page (J1): a man's page is headed as his and shows his eight property cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserDetailTabTest {

    @Test
    public void theDetailTabShowsTheUsersPropertyCards() {
        UserInfoRich user = new Gson().fromJson("{\"user_id\":77,\"nickname\":\"Gus\",\"gender\":1,"
                + "\"height\":\"180cm\",\"weight\":\"72kg\",\"location\":\"Hangzhou\",\"occupation\":\"Chef\"}", UserInfoRich.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set after setup but before the fragment is added, so the fragment's views
        // inflate with it.
        activity.setTheme(R.style.AppTheme);
        UserInfoFragment tab = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_info_rich", user);
        tab.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        FlowLayout properties = tab.requireView().findViewById(R.id.property_flow);
        // Eight cards show although the JSON fills only four fields, so cards exist even for
        // fields with no value.
        assertEquals(8, properties.getChildCount());
        // The cards come in a fixed order: height is the first card and occupation the fourth.
        assertTrue(FormServer.showsText(properties.getChildAt(0), "180cm"));
        assertTrue(FormServer.showsText(properties.getChildAt(3), "Chef"));
        // The last card shows a tilde for a field the JSON leaves out.
        assertTrue(FormServer.showsText(properties.getChildAt(7), "~"));
        // gender 1 is what selects the his-profile title.
        assertEquals(activity.getString(R.string.his_profile_title),
                ((TextView) tab.requireView().findViewById(R.id.name_text_view)).getText().toString());
    }
}
