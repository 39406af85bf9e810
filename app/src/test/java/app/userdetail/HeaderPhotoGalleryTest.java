package app.userdetail;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;

/** Open photos full screen (J13): the user page shows the header photos; tapping one opens the gallery at it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HeaderPhotoGalleryTest extends HostedPageTestBase {

    @Test
    public void tappingAHeaderPhotoOpensTheGalleryAtIt() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":["
                + "{\"id\":\"p1\",\"url\":\"http://127.0.0.1/a.jpg\"},{\"id\":\"p2\",\"url\":\"http://127.0.0.1/b.jpg\"}]}}");
        FragmentActivity activity = themedActivity();
        UserDetailFragment page = new UserDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", new UserInfo(77L));
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ViewGroup photos = page.requireView().findViewById(R.id.view_pager);
        FormServer.awaitMain(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        FormServer.awaitMain(() -> !pushes.isEmpty());

        assertEquals("gallery", pushes.get(0)[0]);
        Map<?, ?> gallery = (Map<?, ?>) pushes.get(0)[1];
        assertEquals(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"), gallery.get("urls"));
        assertEquals(0, gallery.get("index"));
        assertEquals(77L, gallery.get("userId"));
    }
}
