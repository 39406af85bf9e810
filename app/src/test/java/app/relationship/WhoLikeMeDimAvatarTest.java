/*
 * Checks that, for a user whose profile reports no VIP, the single row of the who-likes-me tab
 * loads its avatar through a Glide request whose bitmap transformation is blur, then center crop,
 * then rounded corners. The test refreshes the host's user model, pushes the wholikeme route and
 * polls until the row is bound. It then reads the request back from the avatar view and compares
 * its options to the expected chain.
 */
package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.lang.reflect.Field;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.me.UserViewModel;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import im.client.ClientManager;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * K2 who likes me without VIP: the rows are dimmed (WhoLikeMeController's showDimImage), and a dimmed row's avatar
 * is loaded blurred, then cropped and rounded, as the visitors' rows blur theirs for a user without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoLikeMeDimAvatarTest {

    @Test
    public void aDimmedRowsAvatarIsBlurred() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The profile answer's props say vip false, the case in which rows are dimmed. The
            // avatar URL is built from this server's port, so it can only be written once the
            // server exists.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":9,\"nickname\":\"Max\",\"gender\":1},\"props\":{\"vip\":false}}}")
                    .answer("sns/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":[],\"page\":1,\"limit\":20}}")
                    .answer("sns/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":41,\"nickname\":\"Eve\",\"avatar\":\"http://127.0.0.1:" + server.port() + "/eve.png\"}],"
                    + "\"page\":1,\"limit\":20}}")
                    .install();
            ClientManager.Companion.installInstance(new ClientManager(null, null));
            RouterHost host = ThemedRouterHost.start();
            new ViewModelProvider(host).get(UserViewModel.class).refresh();
            host.router().pushRoute("relationship@wholikeme", null, null, null);
            // One child means the one listed user has been bound; list returns null until the tab
            // exists, and the check short-circuits on that.
            assertTrue(FormServer.await(() -> list(host) != null && list(host).getChildCount() == 1));

            ImageView avatar = list(host).getChildAt(0).findViewById(R.id.avatar_img);
            // A fresh target on the same view returns the request Glide stored on that view, which
            // is the one the row's load started.
            Request request = new DrawableImageViewTarget(avatar).getRequest();
            // The request keeps its options in a private field, so reflection is needed to read
            // which transformations were applied.
            Field options = request.getClass().getDeclaredField("requestOptions");
            options.setAccessible(true);
            // Transformations are keyed by resource class; the Bitmap entry is the one applied to
            // decoded images.
            Object transformation = ((BaseRequestOptions<?>) options.get(request)).getTransformations().get(Bitmap.class);
            // MultiTransformation compares its members in order. A crop before the blur, another
            // blur radius or sampling, or a corner radius other than 8 dp in pixels with margin 0
            // would fail this check.
            assertEquals(new MultiTransformation<>(new BlurTransformation(10, 10), new CenterCrop(),
                    new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)), transformation);
        }
    }

    /**
     * Returns the recycler of the visible who-likes-me child page, or null while the relationship
     * fragment or that page is missing, so the await above keeps polling.
     */
    private static RecyclerView list(RouterHost host) {
        RelationshipFragment relationship = host.find(RelationshipFragment.class);
        if (relationship == null) {
            return null;
        }
        for (Fragment child : relationship.getChildFragmentManager().getFragments()) {
            if (child instanceof WhoLikeMeListPage && child.isVisible()) {
                return child.requireView().findViewById(R.id.left_recycler);
            }
        }
        return null;
    }
}
