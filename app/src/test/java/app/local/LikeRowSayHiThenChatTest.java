/*
 * Serves a one-user like list, puts a location in PlaygroundUtils and sets an AclInfo allowing
 * view_user_detail and enter_conversation. It then shows LikeFragment in a themed RouterHost with
 * a RecordingModalRouter. Tapping the row opens the "user" route carrying that user's UserInfo.
 * Invoking the route's result callback with "action_sayhi" marks the first liked user as greeted
 * in the view model. The row's chat button then asks ChatLaunches for user 8, and no
 * sns/titan/sayhi request is sent.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

import app.config.AclManager;
import app.launcher.PlaygroundUtils;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * G4: on the like page a tap on a liked user's row opens her card (checkAuth 39); a say-hi sent there marks her
 * greeted, so the row's button turns to chat, and that button then asks for the chat with her (checkAuth 33).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LikeRowSayHiThenChatTest {

    @Test
    public void aSayHiFromTheCardTurnsTheRowsButtonToChat() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/like_list", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[{\"user_id\":8,\"nickname\":\"Xi\"}]}}").install();
            // Clears the LocalApi service cached in "instance" so the page's calls go to this
            // server.
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            // The location statics are set before the page is created, ahead of its first load.
            PlaygroundUtils.latitude = "30.25";
            PlaygroundUtils.longitude = "120.16";
            // Both rights are 1: the first covers opening the card, the second the chat.
            AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1,\"enter_conversation\":1}", AclInfo.class);
            // Collects the user ids for which a chat was asked.
            List<Long> chatsAsked = ChatLaunches.record();

            RouterHost host = ThemedRouterHost.start();
            RecordingModalRouter router = RecordingModalRouter.install();
            LikeFragment page = new LikeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Waits on the main thread until the adapter holds the one served user.
            FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 1);

            ListRows.laidOutRow(page.recyclerView, 0).performClick();
            FormServer.awaitMain(() -> router.opened("user") != null);
            Object[] card = router.opened("user");
            // card[1] is the route's argument map; its "userInfo" entry is the tapped user, id 8.
            assertEquals(8L, ((UserInfo) ((Map<?, ?>) card[1]).get("userInfo")).getUserId());
            assertFalse(page.getViewModel().listState.getValue().likeUsers.get(0).getHasSayHi());
            // The next line asserts without waiting, so invoking the callback updates the state
            // within this call.
            resultCallback(card).invoke("action_sayhi");
            assertTrue(page.getViewModel().listState.getValue().likeUsers.get(0).getHasSayHi());

            // The row is fetched and laid out again, so the button belongs to the rebound, greeted
            // row.
            ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            FormServer.awaitMain(() -> chatsAsked.contains(8L));
            // A null entry means no request was made on that path at all.
            assertNull(server.forms.get("sns/titan/sayhi"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Function1<Object, Object> resultCallback(Object[] call) {
        for (Object arg : call) {
            if (arg instanceof Function1) {
                return (Function1<Object, Object>) arg;
            }
        }
        throw new AssertionError("no result callback");
    }
}
