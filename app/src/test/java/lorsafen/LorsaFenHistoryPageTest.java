package lorsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match.MatchApi;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Voice-match history page (H2): route lorsaFenHistory opens the page, which loads the voice ("call") records and
 * shows one row per record; the toolbar's back arrow leaves the page. The voice-match page's toolbar item opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LorsaFenHistoryPageTest {

    @Test
    public void theRouteShowsTheVoiceMatchRecordsAndBackLeaves() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/match_history", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"add_time\":1700000000,\"call_time_length\":65,\"time_desc\":\"\",\"user_info\":{\"user_id\":3,\"nickname\":\"Ann\"}},"
                    + "{\"add_time\":1700000100,\"call_time_length\":0,\"time_desc\":\"\",\"user_info\":{\"user_id\":4,\"nickname\":\"Bo\"}}]}}")
                    .install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("lorsaFenHistory", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(LorsaFenRecordPage.class) != null
                    && host.find(LorsaFenRecordPage.class).getView() != null));
            View page = host.find(LorsaFenRecordPage.class).requireView();
            RecyclerView list = page.findViewById(R.id.left_recycler);
            assertTrue(FormServer.await(() -> list.getChildCount() == 2));

            assertTrue(server.lastForm("sns/titan/match_history").contains("type=call"));
            assertEquals("匹配记录", ((TextView) page.findViewById(R.id.title_2)).getText().toString());
            assertEquals("Ann", text(list, 0, R.id.header_title));
            assertEquals("通话时长: 1分钟5秒", text(list, 0, R.id.find_view_by_id4));
            assertEquals("Bo", text(list, 1, R.id.header_title));
            assertEquals("未接通", text(list, 1, R.id.find_view_by_id4));

            backButton(page.findViewById(R.id.toolbar_2)).performClick();
            assertTrue(FormServer.await(() -> host.find(LorsaFenRecordPage.class) == null));
        }
    }

    @Test
    public void theVoiceMatchPagesToolbarItemOpensTheHistory() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // MainActivity makes its router the app's modal router
            ModalRouter.instance = host.router();
            host.router().pushRoute("lorsaFen", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(LorsaFenPage.class) != null
                    && host.find(LorsaFenPage.class).getView() != null));
            host.find(LorsaFenPage.class).requireView().findViewById(R.id.multi_callback_view_5).performClick();
            assertTrue(FormServer.await(() -> host.find(LorsaFenRecordPage.class) != null));
        }
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static View backButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back button");
    }
}
