/*
 * Handles taps on a row's action button. It makes the button unclickable, launches a coroutine on
 * a new main-thread scope that runs the model's onActionClick callback, and posts a runnable that
 * makes the button clickable again after 500 ms.
 */
package app.voicecall;

import android.view.View;
import android.widget.ImageButton;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickDebounceListener implements View.OnClickListener {
   public final View view;
   public final View target;
   public final UserVoiceCallModel model;

   public ActionClickDebounceListener(ImageButton view, ImageButton target, UserVoiceCallModel model) {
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
      // The callback does not run inside onClick. MainScope dispatches to the main thread, so the
      // coroutine body runs after this method has returned.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnActionClickCoroutine(target, null, model));
      // Clicks are blocked for a short while to avoid double taps
      this.view.postDelayed(new ActionClickReenableRunnable(this.view), 500L);
   }
}
