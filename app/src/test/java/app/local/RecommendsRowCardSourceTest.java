package app.local;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

import app.config.AclManager;
import app.launcher.PlaygroundUtils;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * G3: a tap on a user of the local tab's "recommends" page (NearbyFeedFragment, the recommend list of
 * sns/titan/recommend) opens her card (checkAuth 39) with the source "recommend", as the app's other
 * recommend lists name it to the user page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RecommendsRowCardSourceTest {

    /** The recommends page in a themed router host, signed in and located, once it shows the one served user. */
    static NearbyFeedFragment openRecommends(FormServer server, String user) throws Exception {
        server.answer("sns/titan/recommend", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
                + "\"user_list\":[" + user + "]}}").install();
        FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
        LoginStore.getLoginStore().putString("sid", "sid-7");
        PlaygroundUtils.latitude = "30.25";
        PlaygroundUtils.longitude = "120.16";
        RouterHost host = ThemedRouterHost.start();
        NearbyFeedFragment page = new NearbyFeedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 1);
        return page;
    }

    @Test
    public void aRowTapOpensHerCardFromTheRecommendSource() throws Exception {
        try (FormServer server = new FormServer()) {
            AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1}", AclInfo.class);
            NearbyFeedFragment page = openRecommends(server, "{\"user_id\":5,\"nickname\":\"Xi\"}");
            RecordingModalRouter router = RecordingModalRouter.install();

            ListRows.laidOutRow(page.recyclerView, 0).performClick();
            FormServer.awaitMain(() -> router.opened("user") != null);
            Map<?, ?> args = (Map<?, ?>) router.opened("user")[1];
            assertEquals(5L, ((UserInfo) args.get("userInfo")).getUserId());
            assertEquals("recommend", args.get("source"));
        }
    }
}
