/*
 * Two Robolectric tests of the voice-match history page and its entry point, both using FormServer
 * and a stored sid. The first pushes the history route over a loading page and waits for two rows
 * from a canned match_history reply. It checks the request type, the title and the row texts, then
 * checks that the toolbar's back button is visible on the theme's background and that clicking it
 * removes the page. The second opens the voice-match page, checks its toolbar item's text and its
 * contrast against the dark background colour, and clicks the item to reach the history page.
 */
package lorsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.match.MatchApi;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Voice-match history page (H2): route lorsaFenHistory opens the page, which loads the voice ("call") records and
 * shows one row per record; the toolbar's back arrow, which shows on the page's light background, leaves the page. The voice-match page's toolbar item opens it;
 * its word reads on that page's dark background (image_voice_bg, #1F2B4A at the top).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the back arrow is drawn to see that it shows
public class LorsaFenHistoryPageTest {

    @Test
    public void theRouteShowsTheVoiceMatchRecordsAndBackLeaves() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // Two records: one with a call length of 65 seconds and one with 0, so both the
            // duration text and the text for a call that never connected are covered.
            server.answer("sns/titan/match_history", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"add_time\":1700000000,\"call_time_length\":65,\"time_desc\":\"\",\"user_info\":{\"user_id\":3,\"nickname\":\"Ann\"}},"
                    + "{\"add_time\":1700000100,\"call_time_length\":0,\"time_desc\":\"\",\"user_info\":{\"user_id\":4,\"nickname\":\"Bo\"}}]}}")
                    .install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // Pushed first, so the history page is not the only route and its back button has a
            // page to return to.
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("lorsaFenHistory", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(LorsaFenRecordPage.class) != null
                    && host.find(LorsaFenRecordPage.class).getView() != null));
            View page = host.find(LorsaFenRecordPage.class).requireView();
            RecyclerView list = page.findViewById(R.id.left_recycler);
            // Waits until both rows are laid out; text() reads rows by child index, so 0 and 1 are
            // the two records in reply order.
            assertTrue(FormServer.await(() -> list.getChildCount() == 2));

            assertTrue(server.lastForm("sns/titan/match_history").contains("type=call"));
            assertEquals("匹配记录", ((TextView) page.findViewById(R.id.title_2)).getText().toString());
            assertEquals("Ann", text(list, 0, R.id.header_title));
            // A call length of 65 is shown as 1 minute and 5 seconds, since 65 = 60 + 5.
            assertEquals("通话时长: 1分钟5秒", text(list, 0, R.id.find_view_by_id4));
            assertEquals("Bo", text(list, 1, R.id.header_title));
            // A call length of 0 shows its own text instead of a duration.
            assertEquals("未接通", text(list, 1, R.id.find_view_by_id4));

            View back = backButton(page.findViewById(R.id.toolbar_2));
            TypedValue pageColour = new TypedValue();
            // Resolves the theme's colorBackground as the page's light background; the back arrow
            // is drawn over it below.
            host.getTheme().resolveAttribute(android.R.attr.colorBackground, pageColour, true);
            assertTrue(showsOn(back, pageColour.data));
            back.performClick();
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
            TextView item = host.find(LorsaFenPage.class).requireView().findViewById(R.id.multi_callback_view_5);
            assertEquals("匹配记录", item.getText().toString());
            // 4.5:1 is the WCAG AA minimum contrast for normal text; 0xFF1F2B4A is the top colour
            // of the voice page's background image.
            assertTrue(ColorUtils.calculateContrast(item.getCurrentTextColor(), 0xFF1F2B4A) >= 4.5);
            item.performClick();
            assertTrue(FormServer.await(() -> host.find(LorsaFenRecordPage.class) != null));
        }
    }

    /**
     * Reads the text of a view inside a row; it throws if the row or view is missing or the view
     * is not a TextView.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Whether the view, drawn over the colour, has a pixel that stands out from it. */
    private static boolean showsOn(View view, int colour) {
        // The bitmap takes the view's laid-out size, so the view must already be measured; a zero
        // width or height makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // Filling with the background first makes the view's transparent pixels come out as the
        // background colour, so they never count as standing out.
        canvas.drawColor(colour);
        view.draw(canvas);
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                // The colour is forced opaque with 0xFF000000 because calculateContrast needs an
                // opaque background. A ratio of 1.5 or more at any single pixel is enough for the
                // view to count as visible.
                if (ColorUtils.calculateContrast(shot.getPixel(x, y), colour | 0xFF000000) >= 1.5) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first direct ImageButton child, which is what a Toolbar uses for its navigation
     * icon; the test fails when there is none.
     */
    private static View backButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back button");
    }
}
