package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfoRich;

/** The "detail" tab of another user's page (J1): a man's page is headed as his and shows his eight property cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserDetailTabTest {

    @Test
    public void theDetailTabShowsTheUsersPropertyCards() {
        UserInfoRich user = new Gson().fromJson("{\"user_id\":77,\"nickname\":\"Gus\",\"gender\":1,"
                + "\"height\":\"180cm\",\"weight\":\"72kg\",\"location\":\"Hangzhou\",\"occupation\":\"Chef\"}", UserInfoRich.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        UserInfoFragment tab = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_info_rich", user);
        tab.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        FlowLayout properties = tab.requireView().findViewById(R.id.property_flow);
        assertEquals(8, properties.getChildCount());
        assertTrue(showsText(properties.getChildAt(0), "180cm"));
        assertTrue(showsText(properties.getChildAt(3), "Chef"));
        assertTrue(showsText(properties.getChildAt(7), "~"));
        assertEquals(activity.getString(R.string.his_profile_title),
                ((TextView) tab.requireView().findViewById(R.id.name_text_view)).getText().toString());
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
