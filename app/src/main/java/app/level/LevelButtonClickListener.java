/*
 * Debounces the level page's button: a click disables the view, launches LevelButtonClickAction on
 * a fresh MainScope, and re-enables the view 500 ms later.
 */
package app.level;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LevelButtonClickListener implements View.OnClickListener {
    public final View view;
    public final View button;
    public final LevelPageFragment page;

    public LevelButtonClickListener(final MaterialButton view, final MaterialButton button, final LevelPageFragment page) {
        this.view = view;
        this.button = button;
        this.page = page;
    }

    @Override
    public final void onClick(final View view) {
        // Disabling happens before the launch, so a second tap inside the window cannot start a
        // second navigation.
        this.view.setClickable(false);
        // LevelPageFragment passes the same MaterialButton as both view and button.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelButtonClickAction(this.button, null, this.page));
        // Re-enable the view after a short delay to ignore repeated taps
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LevelButtonClickListener.this.view.setClickable(true);
            }
        }, 500L);
    }
}
