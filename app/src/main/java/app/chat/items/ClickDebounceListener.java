/*
 * Click listener that turns off clicking on a view, launches ClickDebounceCoroutine on a
 * main-thread scope, and turns clicking back on 500 ms later.
 */
package app.chat.items;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ClickDebounceListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // While the view is not clickable, a touch does not perform a click. For example, a double
        // tap 200 ms apart reaches onItemClick once.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickDebounceCoroutine(itemView, null, model));
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }

    public ClickDebounceListener(View view, View itemView, AccountStatusModel model) {
        this.view = view;
        this.itemView = itemView;
        this.model = model;
    }

    public final View view;

    public final View itemView;

    public final AccountStatusModel model;
}
