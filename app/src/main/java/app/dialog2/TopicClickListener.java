/*
 * Click listener for one topic row: each tap disables the row for 500 ms and launches a
 * TopicClickAction on a new MainScope to deliver the topic. The adapter passes the same TextView
 * for both view fields; clickedView is debounced and selectedView is handed to the action.
 */
package app.dialog2;

import android.view.View;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TopicClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View selectedView;
    public final QuickReplySheet.TopicAdapter adapter;
    public final String topic;

    public TopicClickListener(TextView textView, TextView textView2, QuickReplySheet.TopicAdapter topicAdapter, String str) {
        this.clickedView = textView;
        this.selectedView = textView2;
        this.adapter = topicAdapter;
        this.topic = str;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.clickedView;
        // Ignore further clicks for 500 ms
        clickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopicClickAction(this.selectedView, null, this.adapter, this.topic));
        clickedView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Posted on the view with a 500 ms delay, this re-enables taps on the row.
                clickedView.setClickable(true);
            }
        }, 500L);
    }
}
