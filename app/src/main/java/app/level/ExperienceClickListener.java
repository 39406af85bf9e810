/*
 * Debounces taps on an experience-method button: each click disables the clicked view, launches
 * ExperienceClickAction for the bound method, and re-enables the view 500 ms later through
 * postDelayed on that same view.
 */
package app.level;

import android.view.View;
import android.widget.Button;

import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ExperienceClickListener implements View.OnClickListener {
    public final View view;
    public final View target;
    public final MethodListAdapter adapter;
    public final ExperienceGetMethod method;

    public ExperienceClickListener(final Button view, final Button target, final MethodListAdapter adapter, final ExperienceGetMethod method) {
        this.view = view;
        this.target = target;
        this.adapter = adapter;
        this.method = method;
    }

    @Override
    public final void onClick(final View view) {
        this.view.setClickable(false);
        // A new MainScope is made per click, so the action runs on the main thread; it receives
        // target, which MethodListAdapter passes as the same button as view.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExperienceClickAction(this.target, null, this.adapter, this.method));
        // Re-enable the view after a short delay to ignore repeated taps
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ExperienceClickListener.this.view.setClickable(true);
            }
        }, 500L);
    }
}
