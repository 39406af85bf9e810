/*
 * Click handler for the toolbar's back ImageView. It disables clicks on view, launches a
 * NavBackClickCoroutine on a main-thread scope to run the action, and posts
 * NavBackClickableRestorer on view to run 500 ms later.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NavBackClickListener implements View.OnClickListener {
    public final View view;
    public final View otherView;
    public final Function0<Unit> action;

    public NavBackClickListener(ImageView view, ImageView otherView, Function0<Unit> action) {
        this.view = view;
        this.otherView = otherView;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;

        // Taps are ignored from here until the view becomes clickable again.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavBackClickCoroutine(otherView, null, action));

        // The delay runs through view's message queue, so it runs only while the view is attached.
        view.postDelayed(new NavBackClickableRestorer(view), 500L);
    }
}
