package app.voicecall;

import android.view.View;

import kotlinx.coroutines.internal.e_2;

/**
 * Row click handler: disables the view, starts the click coroutine, then re-enables the view after
 * 500 ms.
 */
public final class ClickDebounceListener implements View.OnClickListener {
   public final View view;
   public final View target;
   public final UserVoiceCallModel model;

   public ClickDebounceListener(View view, View target, UserVoiceCallModel model) {
      this.view = view;
      this.target = target;
      this.model = model;
   }

   @Override
   public final void onClick(View clicked) {
      // Disabled before the launch so a second tap in the same moment starts no second coroutine.
      this.view.setClickable(false);
      e_2 scope = qb.c_2.b();
      UserVoiceCallModel model = this.model;
      View target = this.target;
      bb.a_2.j(scope, null, new OnClickCoroutine(target, null, model), 3);
      // Clicks are blocked for a short while to avoid double taps
      this.view.postDelayed(new ClickReenableRunnable(this.view), 500L);
   }
}
