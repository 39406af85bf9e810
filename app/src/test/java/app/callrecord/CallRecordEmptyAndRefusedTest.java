/*
 * Drives one record page through three account/call_list answers in turn: one record, then a
 * refusal, then an empty list. Each answer is swapped in on the same FormServer before the next
 * pull refresh. The page and its placeholder are captured once and reused, so every check is on
 * the same fragment. The page and rows helpers read the fragment and its adapter count through the
 * host's fragment manager.
 */
package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * E8's list states: a refused refresh (pull to refresh) shows the server's reason and keeps the records shown, without
 * the "no records" placeholder; an empty answer clears the list and shows the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallRecordEmptyAndRefusedTest {
    /**
     * Holds the single record, id 5, that must still be shown after the refused refresh.
     */
    private static final String ONE_RECORD = "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
            + "{\"id\":5,\"time_desc\":\"02:10\",\"time\":\"12-15 20:01\",\"coin\":30,\"is_video\":true,\"call_is_me\":true,"
            + "\"user_info\":{\"user_id\":44,\"nickname\":\"Amy\"}}]}}";

    @Test
    public void aRefusedRefreshKeepsTheRecordsAndAnEmptyOneShowsThePlaceholder() throws Exception {
        // Stored so that each call_list request carries sid-7.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("account/call_list", ONE_RECORD).install();
            RouterHostActivity host = RouterHostActivity.start();
            host.getRouter().pushRoute("callRecord", null, null, null);
            // The page must exist before rows is read, so the && order keeps page(host) from being
            // null inside rows.
            assertTrue(FormServer.await(() -> page(host) != null && rows(host) == 1));
            CallRecordFragment page = page(host);
            View placeholder = page.requireView().findViewById(R.id.empty_view);
            assertEquals(View.GONE, placeholder.getVisibility());

            // The refusal has result 0 and a message. The message text is what the toast must
            // show.
            server.answer("account/call_list", "{\"code\":60001,\"result\":0,\"msg\":\"Call records are busy\"}");
            // The refresh handler is called directly with the page's own layout instead of a swipe
            // gesture.
            page.onPullRefresh(page.getSmartRefreshLayout());
            assertTrue(FormServer.await(() -> server.lastForm("account/call_list") != null));
            // A pull refresh always asks for page 1.
            assertTrue(server.lastForm("account/call_list").contains("page=1"));
            assertTrue(FormServer.await(() -> "Call records are busy".equals(FormServer.toast())));
            // Idling 200 ms lets any late list change land before the rows are counted, so an
            // unwanted clear would show up here.
            FormServer.idleFor(200);
            assertEquals(1, rows(host));
            // Besides the adapter, the view model still holds record 5, so the refusal did not
            // replace the data.
            assertEquals(5, page.getViewModel().records.getValue().get(0).getId());
            assertEquals(View.GONE, placeholder.getVisibility());

            // An accepted answer with an empty list, unlike the refusal, must clear the rows and
            // show the placeholder.
            server.answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}");
            page.onPullRefresh(page.getSmartRefreshLayout());
            assertTrue(FormServer.await(() -> rows(host) == 0));
            assertEquals(View.VISIBLE, placeholder.getVisibility());
        }
    }

    /**
     * Returns the first CallRecordFragment with a view, or null before it is created.
     */
    private static CallRecordFragment page(RouterHostActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallRecordFragment && f.getView() != null) {
                return (CallRecordFragment) f;
            }
        }
        return null;
    }

    /**
     * Counts rows through the page's controller adapter. Callers only use it once page(host) is
     * known to be non-null.
     */
    private static int rows(RouterHostActivity host) {
        return page(host).getController().getAdapter().getItemCount();
    }
}
