/*
 * ActionClickDebounceListener posts this to make its button clickable again once the 500 ms delay
 * ends.
 */
package app.voicecall;

import android.view.View;

public final class ActionClickReenableRunnable implements Runnable {
   public final View view;

   public ActionClickReenableRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
