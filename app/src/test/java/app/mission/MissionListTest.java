package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Route `mission` in the app's router: the task list from playground/task/list shows as the dialog's rows (title,
 * reward label, a done or not-done mark), and its button names the first unfinished task (MissionLinkArgsTest taps
 * it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionListTest {
    @Test
    public void theTasksFromTheServerShowAsTheMissionDialogsRows() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("playground/task/list", "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"title\":\"Say hi\",\"is_complete\":true,\"reward_num\":10},"
                    + "{\"title\":\"Charge\",\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\",\"btn_router\":\"/chargeCoins\"}]}}").install();
            List<String> forms = server.forms.get("playground/task/list");
            RouterHost host = ThemedRouterHost.start();

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MissionDialog.Companion.showMissionDialog(host.router(), continuation));

            assertEquals("sid=sid-7", forms.get(0));
            assertTrue(FormServer.await(() -> host.find(MissionDialog.class) != null && host.find(MissionDialog.class).getView() != null));
            View dialog = host.find(MissionDialog.class).requireView();
            RecyclerView rows = dialog.findViewById(R.id.rv_task);
            assertEquals(2, rows.getAdapter().getItemCount());
            assertTrue(FormServer.await(() -> rows.findViewHolderForAdapterPosition(0) != null));
            View done = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Say hi", ((TextView) done.findViewById(R.id.titleTextView)).getText().toString());
            assertEquals(R.drawable.ic_check_icon, shadowOf(((ImageView) done.findViewById(R.id.checkIcon)).getDrawable()).getCreatedFromResId());
            // the reward label (the number MissionViewHolder finds is pinned as view_by_id)
            assertEquals(R.drawable.ic_rewards_text_view, shadowOf(done.findViewById(R.id.view_by_id).getBackground()).getCreatedFromResId());
            // the rows go sideways, a row as wide as the list: the second shows once scrolled to
            rows.scrollToPosition(1);
            assertTrue(FormServer.await(() -> rows.findViewHolderForAdapterPosition(1) != null));
            View charge = rows.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Charge", ((TextView) charge.findViewById(R.id.titleTextView)).getText().toString());
            assertEquals(R.drawable.ic_check_icon_2, shadowOf(((ImageView) charge.findViewById(R.id.checkIcon)).getDrawable()).getCreatedFromResId());
            assertEquals("Go", ((TextView) dialog.findViewById(R.id.btn_to_missions)).getText().toString());
        }
    }
}
