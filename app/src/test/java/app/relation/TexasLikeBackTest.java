package app.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.config.AclManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import im.client.ClientManager;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Like back from the texas who-likes-me tab (K3): a row not liked, its like button (checkAuth 41) sends sns/like for
 * that user, toasts "added to favorite" and the row shows liked (its like button goes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TexasLikeBackTest {

    private final FormServer server = new FormServer();

    public TexasLikeBackTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
        AclManager.aclInfo = null;
    }

    @Test
    public void theLikeButtonLikesBack() throws Exception {
        server.answer("sns/texas/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}],\"page\":1,\"limit\":20}}")
                .answer("sns/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                .answer("sns/unlike", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                .install();
        // The user config's ACL (checkAuth 41) lets this account like.
        AclManager.aclInfo = new Gson().fromJson("{\"like\":1}", AclInfo.class);
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        RouterHost host = ThemedRouterHost.start();
        WhoLikeMeFragment page = new WhoLikeMeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        FormServer.awaitMain(() -> list.getChildCount() == 2);
        View likeButton = list.getChildAt(1).findViewById(R.id.like_btn);
        assertEquals(View.VISIBLE, likeButton.getVisibility());

        likeButton.performClick();
        FormServer.awaitMain(() -> server.lastForm("sns/like") != null && ShadowToast.getLatestToast() != null);
        assertEquals("12", server.form("sns/like").get("user_ids"));
        assertNull(server.lastForm("sns/unlike"));
        assertEquals(host.getString(R.string.added_to_favorite), FormServer.toast());
        FormServer.awaitMain(() -> list.getChildAt(1).findViewById(R.id.like_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.like_btn).getVisibility());
    }
}
