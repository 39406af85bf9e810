/*
 * Drives the emotional Q&A page against canned server answers: two questions load, the test binds
 * a holder per question, taps one answer in each and triggers the toolbar save. It then checks the
 * form the set request carried and the close reported through results.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Emotional Q&A (I9): the questions load, the tapped answers are saved as one JSON object and the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EditEmotionQaTest extends HostedPageTestBase {

    @Test
    public void theTappedAnswersAreSavedAndThePageCloses() throws Exception {
        // Q1 has answers a and b, and Q2 has only c. The loop below taps index 1 of Q1 and index 0
        // of Q2, which gives b and c.
        server.answer("profile/emotional_qa_list", "{\"code\":0,\"data\":{\"list\":["
                + "{\"title\":\"Q1\",\"answers\":[{\"text\":\"a\"},{\"text\":\"b\"}]},{\"title\":\"Q2\",\"answers\":[{\"text\":\"c\"}]}]}}");
        server.answer("profile/set_emotional_qa", "{\"code\":0,\"data\":{}}");
        FragmentActivity activity = themedActivity();
        EditEmotionQAPage page = new EditEmotionQAPage();
        Bundle args = new Bundle();
        args.putString("title", "Emotion test");
        page.setArguments(args);
        // commitNow attaches the page synchronously, so its view exists before the adapter wait
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FormServer.awaitMain(() -> page.getQaAdapter() != null);
        EmotionalQaAdapter adapter = page.getQaAdapter();
        assertEquals(2, adapter.getItemCount());

        for (int question = 0; question < 2; question++) {
            // Each question gets a holder that is made and bound by hand, since no RecyclerView
            // lays out rows here.
            EmotionalQaViewHolder holder = (EmotionalQaViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, question);
            holder.choicesContainer.getChildAt(question == 0 ? 1 : 0).performClick();
        }
        // Waiting on Q2's tapped flag means both clicks have landed before save reads the
        // selections.
        FormServer.awaitMain(() -> adapter.items.get(1).getAnswers().get(0).selected);
        MaterialToolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        FormServer.awaitMain(() -> !results.isEmpty());

        assertEquals("sid-7", server.form("profile/set_emotional_qa").get("sid"));
        // The expected JSON maps each question title to the text of its tapped answer, in question
        // order.
        assertEquals("{\"Q1\":\"b\",\"Q2\":\"c\"}", server.form("profile/set_emotional_qa").get("json"));
        assertEquals(EditEmotionQAPage.class, results.get(0)[1]);
    }
}
