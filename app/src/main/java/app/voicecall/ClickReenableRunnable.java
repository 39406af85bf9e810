/*
 * ClickDebounceListener posts this to make the row clickable again once the 500 ms delay has
 * passed.
 */
package app.voicecall;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
   public final View view;

   public ClickReenableRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
