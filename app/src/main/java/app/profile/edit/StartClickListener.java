/*
 * Click handler for the start button: it makes the button unclickable, launches a
 * StartClickCoroutine on a new main-thread scope, and posts a ReEnableStartRunnable that restores
 * clicks 500 ms later.
 */
package app.profile.edit;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class StartClickListener implements View.OnClickListener {
    /**
     * The button that is disabled and re-enabled; the adapter passes the same button for both
     * fields.
     */
    public final View $this_onClick;
    public final View view;
    public final EmotionTestAdapter this$0;

    public StartClickListener(Button button, Button button2, EmotionTestAdapter emotionTestAdapter) {
        this.$this_onClick = button;
        this.view = button2;
        this.this$0 = emotionTestAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before the launch, so a second tap within 500 ms starts no second coroutine.
        this.$this_onClick.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartClickCoroutine(this.view, null, this.this$0));
        this.$this_onClick.postDelayed(new ReEnableStartRunnable(this.$this_onClick), 500L);
    }
}
