/*
 * Drives the recommend page of the local tab against a local form server. Two served users fill
 * the list, the second row's say-hi button is pressed, and the test waits for the view model to
 * mark that user greeted. The location fields, the greet ACL and the granted location permissions
 * are all set before the page is added, since the page loads and greets with them. Rows are laid
 * out again after the greeting, so the assertions see the rebound views rather than the ones
 * captured before.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import app.config.AclManager;
import app.launcher.PlaygroundUtils;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.SayHiGreeting;

/**
 * G3: the say-hi button of a row of the local tab's recommend list gets the location and, when the
 * ACL permits greeting (checkAuth 40), greets that user (sns/titan/sayhi); the row then shows the
 * chat button instead. Both buttons show an image.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendRowSayHiTest {

    @Test
    public void theRowsSayHiGreetsTheUserAndTheRowTurnsToChat() throws Exception {
        try (FormServer server = new FormServer()) {
            // Row 1 is the second served user, id 6, so the sayhi form's user_ids must read "6".
            server.answer("sns/titan/recommend", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
                    + "\"user_list\":[{\"user_id\":5,\"nickname\":\"Xi\"},{\"user_id\":6,\"nickname\":\"Yu\"}]}}");
            // install() comes after both answers are registered, so the page's first request
            // already finds them.
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            LoginStore.getLoginStore().putString("sid", "sid-7");
            PlaygroundUtils.latitude = "30.25";
            PlaygroundUtils.longitude = "120.16";
            AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
            // With both location permissions granted, the say-hi path can read the position
            // without a prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            LocalRecommendFragment page = new LocalRecommendFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Two items means the recommend response arrived and both users were bound.
            FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 2);
            View row = ListRows.laidOutRow(page.recyclerView, 1);
            assertEquals(View.VISIBLE, row.findViewById(R.id.sayhi_btn).getVisibility());
            assertNotNull(((ImageView) row.findViewById(R.id.sayhi_btn)).getDrawable());
            assertEquals(View.GONE, row.findViewById(R.id.go_chat_btn).getVisibility());

            SayHiGreeting.greet(server, row.findViewById(R.id.sayhi_btn));

            // The wait is on the model: hasSayHi of index 1 turning true is what rebinds that row.
            FormServer.awaitMain(() -> page.getViewModel().users.getValue().get(1).getHasSayHi());
            assertEquals("6", server.form("sns/titan/sayhi").get("user_ids"));
            assertTrue(server.form("sns/titan/sayhi").get("latitude").startsWith("30.5"));
            View greeted = ListRows.laidOutRow(page.recyclerView, 1);
            assertEquals(View.GONE, greeted.findViewById(R.id.sayhi_btn).getVisibility());
            assertEquals(View.VISIBLE, greeted.findViewById(R.id.go_chat_btn).getVisibility());
            assertNotNull(((ImageView) greeted.findViewById(R.id.go_chat_btn)).getDrawable());
            // Row 0 keeps its say-hi button, so only the greeted user's row changes.
            assertEquals(View.VISIBLE, ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.sayhi_btn).getVisibility());
        }
    }
}
