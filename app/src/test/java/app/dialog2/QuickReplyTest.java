package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.Unit;

/**
 * Chat input "quick reply": the quickReply route opens the sheet with the topics for the peer's sex (2: topic_male).
 * (Handing the picked topic back waits on the router: its result pop leaves the sheet on the stack, see README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuickReplyTest {

    @Test
    public void theSheetListsTheTopicsForThePeersSex() {
        RouterHostActivity activity = RouterHostActivity.start();
        activity.getRouter().pushRouteWithCallback("quickReply", Collections.singletonMap("reply_user_sex", 2), null, null,
                result -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        QuickReplySheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuickReplySheet) sheet = (QuickReplySheet) f;
        }

        RecyclerView topics = sheet.requireView().findViewById(R.id.topicRecyclerView);
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 1920);
        String[] male = activity.getResources().getStringArray(R.array.topic_male);
        assertEquals(male.length, topics.getAdapter().getItemCount());
        TextView second = topics.getChildAt(1).findViewById(R.id.topicTextView);
        assertEquals(male[1], second.getText().toString());
    }
}
