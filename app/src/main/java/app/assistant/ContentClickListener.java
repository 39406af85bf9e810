/*
 * Debounced click handler for the content view of a message item. Each tap disables clicks on the
 * view, launches ContentClickCoroutine on a new main-thread scope, and schedules
 * ContentClickReenable to restore clickability 500 ms later.
 */
package app.assistant;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class ContentClickListener implements View.OnClickListener {
    public final View $this_setOnOneClickListener;
    public final View $clickedView;
    public final SayHiMessageModel this$0;

    public ContentClickListener(View view, View view2, SayHiMessageModel sayHiMessageModel) {
        this.$this_setOnOneClickListener = view;
        this.$clickedView = view2;
        this.this$0 = sayHiMessageModel;
    }

    @Override
    public final void onClick(View v) {
        View clickable = this.$this_setOnOneClickListener;
        // Clicks are turned off before the launch, so a second tap inside the 500 ms window is not
        // handled. For example, a tap at 200 ms is ignored, while one at 600 ms runs again.
        clickable.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ContentClickCoroutine(this.$clickedView, null, this.this$0));
        clickable.postDelayed(new ContentClickReenable(clickable), 500L);
    }
}
