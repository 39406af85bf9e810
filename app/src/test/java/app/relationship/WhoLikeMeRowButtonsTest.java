/*
 * Checks that the who-likes-me rows choose their button by has_say_hi, and that the two buttons
 * show different drawables. Two users are answered, and only the second has has_say_hi set to
 * true. After the profile refresh and the route push, the test waits for two bound rows. It then
 * reads the say-hi button of the first row and the chat button of the second.
 */
package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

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
 * K2 who likes me: the row of a user I haven't greeted shows the say-hi button, the row of one I have greeted the
 * chat button (WhoLikeMeController), and the two buttons show different images.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoLikeMeRowButtonsTest {

    @Test
    public void theSayHiAndChatButtonsLookApart() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The first user has no has_say_hi field and the second has it set to true. Row 0 is
            // therefore expected to show the say-hi button and row 1 the chat button.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":9,\"nickname\":\"Max\",\"gender\":1},\"props\":{\"vip\":false}}}")
                    .answer("sns/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":[],\"page\":1,\"limit\":20}}")
                    .answer("sns/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":41,\"nickname\":\"Eve\"},{\"user_id\":42,\"nickname\":\"Ada\",\"has_say_hi\":true}],"
                    + "\"page\":1,\"limit\":20}}")
                    .install();
            ClientManager.Companion.installInstance(new ClientManager(null, null));
            RouterHost host = ThemedRouterHost.start();
            new ViewModelProvider(host).get(UserViewModel.class).refresh();
            host.router().pushRoute("relationship@wholikeme", null, null, null);
            // Two children means both users are bound; the indexes below rely on the rows
            // following the answer's order.
            assertTrue(FormServer.await(() -> list(host) != null && list(host).getChildCount() == 2));

            ImageView sayHi = list(host).getChildAt(0).findViewById(R.id.sayhi_btn);
            ImageView chat = list(host).getChildAt(1).findViewById(R.id.go_chat_btn);
            assertEquals(View.VISIBLE, sayHi.getVisibility());
            assertEquals(View.VISIBLE, chat.getVisibility());
            // Robolectric's shadow records the resource id each drawable was created from; equal
            // ids would mean both buttons show the same image.
            assertNotEquals(shadowOf(sayHi.getDrawable()).getCreatedFromResId(),
                    shadowOf(chat.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Returns null until the relationship fragment and its visible who-likes-me page both exist,
     * which lets the await keep polling.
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
