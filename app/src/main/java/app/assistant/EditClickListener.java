/*
 * Debounced click handler for the edit button. Each tap makes the button unclickable, launches
 * EditClickCoroutine on a new main-thread scope, then posts EditClickReenable 500 ms later to
 * restore clicks.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditClickListener implements View.OnClickListener {
    public final View $this_setOnOneClickListener;
    public final View $clickedView;
    public final SayHiMessageModel this$0;

    public EditClickListener(ImageView view, ImageView view2, SayHiMessageModel sayHiMessageModel) {
        this.$this_setOnOneClickListener = view;
        this.$clickedView = view2;
        this.this$0 = sayHiMessageModel;
    }

    @Override
    public final void onClick(View v) {
        View clickable = this.$this_setOnOneClickListener;
        // The button is disabled before the launch, so repeated taps within 500 ms reach the
        // coroutine only once. Clickability comes back only through the posted runnable.
        clickable.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EditClickCoroutine(this.$clickedView, null, this.this$0));
        clickable.postDelayed(new EditClickReenable(clickable), 500L);
    }
}
