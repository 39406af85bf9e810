/*
 * Click handler for a toolbar TextView. It disables clicks on view, launches a
 * LeftButtonClickCoroutine on a main-thread scope to run the action, and posts
 * LeftButtonClickableRestorer on view to run 500 ms later.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LeftButtonClickListener implements View.OnClickListener {
    public final View view;
    public final View otherView;
    public final Function0<Unit> action;

    public LeftButtonClickListener(TextView view, TextView otherView, Function0<Unit> action) {
        this.view = view;
        this.otherView = otherView;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;

        // While not clickable, further taps on the view produce no click.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeftButtonClickCoroutine(otherView, null, action));
        // The delayed runnable goes through view's message queue, so it only runs while the view
        // is attached.
        view.postDelayed(new LeftButtonClickableRestorer(view), 500L);
    }
}
