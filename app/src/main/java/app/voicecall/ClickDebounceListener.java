/*
 * Applies the same debounce as the action-button listener to a whole row. The row is made
 * unclickable, a main-scope coroutine runs the model's onItemClick callback, and a posted runnable
 * restores clickability 500 ms later.
 */
package app.voicecall;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDebounceListener implements View.OnClickListener {
   public final View view;
   public final View target;
   public final UserVoiceCallModel model;

   /**
    * view is the one disabled and re-enabled, and target is handed to the coroutine.
    * UserVoiceCallModel passes the same row view for both.
    */
   public ClickDebounceListener(View view, View target, UserVoiceCallModel model) {
      this.view = view;
      this.target = target;
      this.model = model;
   }

   @Override
   public final void onClick(View clicked) {
      this.view.setClickable(false);
      CoroutineScope scope = CoroutineScopeKt.MainScope();
      UserVoiceCallModel model = this.model;
      View target = this.target;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickCoroutine(target, null, model));
      // Clicks are blocked for a short while to avoid double taps
      this.view.postDelayed(new ClickReenableRunnable(this.view), 500L);
   }
}
