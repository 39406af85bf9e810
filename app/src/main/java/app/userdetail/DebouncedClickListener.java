/*
 * Click listener for a hobby row. It stops clicks on clickView, launches HobbyClickCoroutine on a
 * new MainScope to call action with the hobby, and posts ReenableClickRunnable on the view to make
 * it clickable again.
 */
package app.userdetail;

import android.view.View;

import cn.jalvatra.android.api.profile.Hobby;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View clickView;
    public final View contentView;
    public final Function1 action;
    public final Hobby hobby;

    public DebouncedClickListener(View clickView, View contentView, Function1 action, Hobby hobby) {
        this.clickView = clickView;
        this.contentView = contentView;
        this.action = action;
        this.hobby = hobby;
    }

    // Disables the view for 500 ms to ignore repeated clicks.
    @Override
    public final void onClick(View view) {
        View clickView = this.clickView;
        clickView.setClickable(false);
        // MainScope dispatches to the main thread, so action runs after onClick has returned, not
        // inside it.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HobbyClickCoroutine(this.contentView, null, this.action, this.hobby));
        clickView.postDelayed(new ReenableClickRunnable(clickView), 500L);
    }
}
