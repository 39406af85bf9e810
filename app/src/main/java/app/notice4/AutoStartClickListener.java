/*
 * Handles taps on the auto-start button. It blocks further taps on the tapped view and starts
 * AutoStartCoroutine for the target view on a new main-thread scope. After 500 ms it posts
 * ReEnableAutoStartClickRunnable, which makes the view tappable again.
 */
package app.notice4;

import android.view.View;
import android.widget.Button;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AutoStartClickListener implements View.OnClickListener {
   
   public final View button;
   
   public final View targetButton;
   
   public AutoStartClickListener(Button button, Button targetButton) {
      this.button = button;
      this.targetButton = targetButton;
   }
   
   @Override
   public final void onClick(View v) {
      button.setClickable(false);
      
      View target = this.targetButton;
      BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoStartCoroutine(target, null));
      
      // The 500 ms delay does not depend on when the coroutine finishes. A second tap 200 ms after
      // the first is ignored, and a tap at 600 ms is handled again.
      button.postDelayed(
         new ReEnableAutoStartClickRunnable(button), 500L);
   }
}
