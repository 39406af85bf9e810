/*
 * Builds a rich user from JSON with two character tags and hands it to the tags fragment through
 * its arguments. It then checks that the fragment's flow layout holds one child per tag, in list
 * order, and that each child shows its tag in its text view.
 */
package app.userinfo;

import static org.junit.Assert.assertEquals;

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

/** The user page's tags tab (J1): one tag view (hobby_tag) per character tag of the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserTagsTabTest {

    @Test
    public void theTabShowsOneTagPerCharacterTag() {
        UserInfoRich user = new Gson().fromJson("{\"user_id\":77,\"nickname\":\"Gus\",\"gender\":1,"
                + "\"tags\":[\"Calm\",\"Funny\"]}", UserInfoRich.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the tag views inflate under the app
        // theme and not under the bare activity's theme.
        activity.setTheme(R.style.AppTheme);
        UserTagsFragment tab = new UserTagsFragment();
        Bundle args = new Bundle();
        // The user goes in under the argument key user_info_rich. The commitNow below runs the
        // fragment's view creation synchronously, so the view exists for the assertions that
        // follow.
        args.putParcelable("user_info_rich", user);
        tab.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        FlowLayout tags = tab.requireView().findViewById(R.id.chaFlowLayout);
        assertEquals(2, tags.getChildCount());
        // Children follow the order of the JSON tags array: index 0 holds Calm and index 1 holds
        // Funny.
        assertEquals("Calm", ((TextView) tags.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Funny", ((TextView) tags.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }
}
