/*
 * Row click handler that holds a callback rather than the model. A click disables the view,
 * launches the item coroutine in a new MainScope to run that callback, and posts a reset that
 * re-enables the view after 500 ms.
 */
package app.party2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View coroutineView;
    public final Function0 callback;

    public ItemClickListener(View view, View view2, Function0 function0) {
        this.clickedView = view;
        this.coroutineView = view2;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before launching so that a second tap before the reset fires does not queue a
        // duplicate callback.
        clickedView.setClickable(false);
        CoroutineScope cb = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        Function0 function0 = callback;
        View view2 = coroutineView;
        BuildersKt.launch(cb, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickCoroutine(view2, null, function0));
        clickedView.postDelayed(new ItemClickReset(clickedView), 500L);
    }
}
