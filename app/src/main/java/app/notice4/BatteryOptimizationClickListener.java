/*
 * Handles taps on the battery-optimization button. It blocks further taps on the view and starts
 * BatteryOptimizationCoroutine for the target on a new main-thread scope. After 500 ms
 * ReEnableBatteryClickRunnable makes the view tappable again, however long the coroutine takes.
 */
package app.notice4;

import android.view.View;
import android.widget.Button;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BatteryOptimizationClickListener implements View.OnClickListener {
   
   public final View button;
   
   public final View targetButton;
   
   public BatteryOptimizationClickListener(Button button, Button targetButton) {
      this.button = button;
      this.targetButton = targetButton;
   }
   
   @Override
   public final void onClick(View v) {
      button.setClickable(false);
      
      View target = this.targetButton;
      BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryOptimizationCoroutine(target, null));
      
      button.postDelayed(
         new ReEnableBatteryClickRunnable(button), 500L);
   }
}
