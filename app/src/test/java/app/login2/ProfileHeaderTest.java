package app.login2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.me.UserViewModel;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfoRich;

/**
 * I13 the own profile page (app/login2/ProfileFragment; no route opens it, so it is hosted
 * directly): its UserViewModel is the activity's (store and factory from requireActivity(), the creation extras from
 * FragmentStoreSupplier), so the header shows the user the activity's model holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileHeaderTest extends HostedPageTestBase {

    @Test
    public void headerShowsTheUserOfTheActivitysModel() {
        FragmentActivity activity = themedActivity();
        UserViewModel shared = new ViewModelProvider(activity).get(UserViewModel.class);
        shared.getUserInfo().setValue(new Gson().fromJson(
                "{\"user_id\":77,\"nickname\":\"Ann\",\"location\":\"Wuhan\"}", UserInfoRich.class));

        ProfileFragment page = new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals(shared, page.viewModel.getValue());
        assertEquals("Ann", ((TextView) page.requireView().findViewById(R.id.header_title)).getText().toString());
        assertEquals("ID:77", ((TextView) page.requireView().findViewById(R.id.profile_fragment_text_view)).getText().toString());
    }
}
