/*
 * Serves two account/call_list records that share end_status 6 and differ in call_is_me, opens the
 * callRecord route and reads each row's callState label. Because the end status is the same for
 * both records, the different labels can only come from call_is_me. The list helper polls the
 * fragment manager until the record page has a view.
 */
package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;

/** A busy call this user placed reads that the other party was busy; one placed to this user reads unanswered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallRecordBusyLabelTest {

    @Test
    public void busyCallsAreLabelledByWhoPlacedThem() throws Exception {
        // The session id is stored before the page asks for records, so the request goes out with
        // sid-7.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // Record 5, with call_is_me true, becomes row 0 and expects "对方忙线未接". Record 6, with
            // call_is_me false, becomes row 1 and expects "未接听".
            server.answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":5,\"time_desc\":\"00:00\",\"time\":\"12-15 20:01\",\"is_video\":true,\"end_status\":6,\"call_is_me\":true,"
                    + "\"user_info\":{\"user_id\":44,\"nickname\":\"Amy\"}},"
                    + "{\"id\":6,\"time_desc\":\"00:00\",\"time\":\"12-15 21:30\",\"is_video\":true,\"end_status\":6,\"call_is_me\":false,"
                    + "\"user_info\":{\"user_id\":45,\"nickname\":\"Lin\"}}]}}").install();
            RouterHostActivity host = RouterHostActivity.start();
            host.getRouter().pushRoute("callRecord", null, null, null);
            // list(host) is null until the fragment's view exists, so it is checked first. A count
            // of 2 means the answer has been bound.
            assertTrue(FormServer.await(() -> list(host) != null && list(host).getAdapter().getItemCount() == 2));

            // laidOutRow lays the row out, so findViewById reaches the bound callState text.
            assertEquals("对方忙线未接", ((TextView) ListRows.laidOutRow(list(host), 0).findViewById(R.id.callState)).getText().toString());
            assertEquals("未接听", ((TextView) ListRows.laidOutRow(list(host), 1).findViewById(R.id.callState)).getText().toString());
        }
    }

    /**
     * Returns the recycler of the first CallRecordFragment that has a view, or null, which keeps
     * FormServer.await polling.
     */
    private static RecyclerView list(RouterHostActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallRecordFragment && f.getView() != null) {
                return ListRows.findList(f.getView());
            }
        }
        return null;
    }
}
