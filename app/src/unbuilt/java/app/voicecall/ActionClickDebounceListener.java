package app.voicecall;

import android.view.View;
import android.widget.ImageButton;

import kotlinx.coroutines.internal.e_2;

/**
 * Action button handler with the same 500 ms guard as the row listener. The view and target are
 * the same button.
 */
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
      // Disabled first so repeated taps inside the window launch no extra coroutines.
      this.view.setClickable(false);
      e_2 scope = qb.c_2.b();
      UserVoiceCallModel model = this.model;
      View target = this.target;
      bb.a_2.j(scope, null, new OnActionClickCoroutine(target, null, model), 3);
      // Clicks are blocked for a short while to avoid double taps
      this.view.postDelayed(new ActionClickReenableRunnable(this.view), 500L);
   }
}
