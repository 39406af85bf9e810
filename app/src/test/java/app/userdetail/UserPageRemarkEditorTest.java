/*
 * Checks that the remark editor opened from the user page's menu starts filled with the remark
 * already stored on that user. The user is built from JSON through Gson, so its comment field is
 * set as the server sends it, and the detail reply carries the same comment.
 * ModifyUserRemarkRefusedTest's helper opens the editor before the test reads its text field.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J7 from the user page's "more" menu: the remark editor starts with the remark I gave this user (the user's
 * comment), as the chat page's menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageRemarkEditorTest {

    @Test
    public void theEditorStartsWithTheUsersCurrentRemark() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\",\"comment\":\"Neighbour\"},"
                    + "\"photo_list1\":[],\"in_black_list\":false}}")
                    .install();
            // Gson is used so that comment gets filled, which the two-argument UserInfo
            // constructor used in other tests has no parameter for.
            UserInfo gus = new Gson().fromJson("{\"user_id\":66,\"nickname\":\"Gus\",\"comment\":\"Neighbour\"}",
                    UserInfo.class);
            RouterHost host = ThemedRouterHost.start();

            ModifyUserRemarkModal editor = ModifyUserRemarkRefusedTest.openRemarkEditor(host, server, gus);

            EditText input = editor.requireView().findViewById(R.id.et_user_remark);
            assertEquals("Neighbour", input.getText().toString());
        }
    }
}
