package app.profile.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.me.UserViewModel;
import app.navigation.HostedPageTestBase;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * I13, my user page's album row: a tap on its third photo (PageSelectedHandler) turns the header's photo pager, the
 * one the page fills from photo_list, to that photo; the pager's own page change then marks it in the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyAlbumRowPhotoTest extends HostedPageTestBase {

    @Test
    public void tappingAnAlbumRowPhotoShowsItInTheHeader() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\"},\"photo_list\":["
                + "{\"id\":\"p1\",\"url\":\"http://127.0.0.1/a.jpg\"},{\"id\":\"p2\",\"url\":\"http://127.0.0.1/b.jpg\"},"
                + "{\"id\":\"p3\",\"url\":\"http://127.0.0.1/c.jpg\"}]}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        FragmentActivity activity = themedActivity();
        new ViewModelProvider(activity).get(UserViewModel.class).refresh();
        UserPageFragment page = new UserPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // the header pager the page fills with the photos (UserPageFragment looks it up by the same id)
        ViewPager header = page.requireView().findViewById(R.id.user_profile_pager);
        FormServer.awaitMain(() -> header.getAdapter() != null && header.getAdapter().getCount() == 3);
        assertEquals(0, header.getCurrentItem());
        RecyclerView album = page.requireView().findViewById(R.id.epoxy_recycler_view);
        FormServer.awaitMain(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 4);

        ListRows.laidOutRow(album, 2).performClick();
        FormServer.idleFor(300);

        assertEquals(2, header.getCurrentItem());
        assertEquals(true, page.albumViewModel().albums.getValue().get(2).selected);
    }
}
