/*
 * Starts the local tab in a themed router host, gives it layout titles, and takes the first pager
 * page, the same-city list. Three queued city answers mark each load: two users on open, user 4
 * after the location prompt closes, and user 5 after the second pull. The first pull must open the
 * prompt and hold back the reload until the prompt's close callback runs. The second pull, within
 * the day, reloads directly, and the router's recorded routes show the prompt opened only once.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.PlaygroundUtils;
import app.route.AppUIConfig;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.app.Layout;
import kotlin.jvm.functions.Function1;
import testsupport.FormServer;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * G2's pull-to-refresh on the local tab's same-city list: without the location permission the first pull opens the
 * location prompt (at most once a day) and, once it closes, the list reloads from page 1; a pull within the day
 * reloads at once. The list's refresh header writes in grey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SameCityPullRefreshTest {

    @Test
    public void aPullPromptsForLocationOnceADayAndReloadsTheFirstPage() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[{\"user_id\":1},{\"user_id\":2}]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[{\"user_id\":4}]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[{\"user_id\":5}]}}").install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            LoginStore.getLoginStore().putLong("uid", 42L);
            PlaygroundUtils.latitude = "30.25";
            PlaygroundUtils.longitude = "120.16";
            RouterHost host = ThemedRouterHost.start();
            LocalFragment local = new LocalFragment();
            // onResume needs MainActivity (its callbacks); the list works from a started page.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, local)
                    .setMaxLifecycle(local, Lifecycle.State.STARTED).commitNow();
            RecordingModalRouter router = RecordingModalRouter.install();
            AppUIConfig.INSTANCE.getLayoutLiveData().setValue(new Gson().fromJson(
                    "{\"index\":{\"title1\":\"City\",\"title2\":\"Videos\"}}", Layout.class));
            NearbyFragment city = (NearbyFragment) firstPage(local);
            FormServer.awaitMain(() -> city.getViewModel().users.getValue() != null);
            assertEquals(2, city.getViewModel().users.getValue().size());
            // The list's refresh header (AppUiUtils.createClassicsHeader) writes in grey.
            View header = city.refreshLayout.getRefreshHeader().getView();
            // 0xFF666666 is an opaque ARGB grey, the colour the header title is expected to have.
            assertEquals(0xFF666666, ((TextView) header.findViewById(
                    com.scwang.smart.refresh.header.classics.R.id.srl_classics_title)).getCurrentTextColor());

            city.refreshLayout.autoRefresh();
            FormServer.awaitMain(() -> router.opened("locationRequest") != null);
            // There is still one city form, the initial load: the pull opened the prompt instead
            // of sending a request.
            assertEquals(1, server.forms.get("sns/titan/city").size());
            @SuppressWarnings("unchecked")
            Function1<Object, Object> closed = (Function1<Object, Object>) router.opened("locationRequest")[4];
            closed.invoke(null);
            // The reload gets the second queued body, so the list goes from 2 users to the single
            // user 4.
            FormServer.awaitMain(() -> server.forms.get("sns/titan/city").size() == 2
                    && city.getViewModel().users.getValue().size() == 1);
            assertEquals("1", server.form("sns/titan/city").get("page"));
            assertEquals(4L, city.getViewModel().users.getValue().get(0).getUserId());

            // autoRefresh is tried again only after the first refresh has settled back to
            // RefreshState.None, because the next line needs it to start.
            FormServer.awaitMain(() -> city.refreshLayout.getState() == RefreshState.None);
            assertTrue(city.refreshLayout.autoRefresh());
            FormServer.awaitMain(() -> server.forms.get("sns/titan/city").size() == 3);
            assertEquals("1", server.form("sns/titan/city").get("page"));
            FormServer.awaitMain(() -> city.getViewModel().users.getValue().get(0).getUserId() == 5L);
            // Counting the locationRequest routes over both pulls shows that the second pull
            // skipped the prompt.
            assertEquals(1, router.routes.stream().filter(call -> "locationRequest".equals(call[0])).count());
        }
    }

    /**
     * Measures the ViewPager2 at exactly 1080 × 1920, lays it out and drains the main looper so
     * its adapter attaches the first page. ViewPager2's FragmentStateAdapter tags that page "f"
     * plus its item id, here "f0". The method fails if no page was attached.
     */
    private static Object firstPage(LocalFragment local) {
        ViewPager2 pager = local.requireView().findViewById(R.id.viewpager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        Object page = local.getChildFragmentManager().findFragmentByTag("f0");
        assertNotNull(page);
        return page;
    }
}
