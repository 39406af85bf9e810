/*
 * Drives the openNotice route through a hosted router for a logged-in user id and checks three
 * effects. The prompt's title must show the expected text, a positive show time must be stored in
 * that user's MMKV store, and clicking its open button must deliver TRUE to the route callback.
 * The callback adds to a thread-safe list that the polling waits read, and find looks the dialog
 * up among the host's fragments.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.storage.MmkvStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.Unit;
import testsupport.FormServer;

/** C7: the openNotice prompt tells a man why to turn notifications on, remembers when it was shown, and "open" answers TRUE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OpenNoticeDialogTest {

    @Test
    public void thePromptIsRememberedAndOpeningAnswersTrue() throws Exception {
        // The uid picks the per-user store read below, so the 77 passed to MmkvStore there must
        // match this value.
        LoginStore.getLoginStore().putLong("uid", 77L);
        RouterHostActivity host = RouterHostActivity.start();
        host.getRouter().pushRoute("loading", null, null, null);
        List<Object> results = new CopyOnWriteArrayList<>();
        host.getRouter().pushRouteWithCallback("openNotice", null, null, null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        // The dialog appears only after the route is processed, so the test polls until a fragment
        // of that type is attached; the assertion fails if it never is.
        assertTrue(FormServer.await(() -> find(host) != null));
        OpenNoticeDialog dialog = find(host);
        TextView title = dialog.requireView().findViewById(com.mobile.auth.R.id.title);
        assertEquals(host.getString(R.string.open_notice_dialog_text_view_text), title.getText().toString());
        // The -1 default comes back when the key is absent, so a value above zero proves that
        // showing the prompt wrote a time.
        assertTrue(MmkvStore.INSTANCE.getInstance(77L).getLong("open_notice", -1L) > 0L);
        dialog.requireView().findViewById(R.id.btn_open_notice).performClick();
        assertTrue(FormServer.await(() -> !results.isEmpty()));
        assertEquals(Boolean.TRUE, results.get(0));
    }

    /**
     * Returns the first OpenNoticeDialog among the host's fragments, or null while none is
     * attached yet.
     */
    private static OpenNoticeDialog find(RouterHostActivity host) {
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenNoticeDialog) return (OpenNoticeDialog) f;
        }
        return null;
    }
}
