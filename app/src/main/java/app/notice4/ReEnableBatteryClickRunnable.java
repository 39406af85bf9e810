/*
 * Posted by BatteryOptimizationClickListener 500 ms after a tap, to make the view tappable again.
 */
package app.notice4;

import android.view.View;

public final class ReEnableBatteryClickRunnable implements Runnable {
   
   public final View view;
   
   public ReEnableBatteryClickRunnable(View view) {
      this.view = view;
   }
   
   @Override
   public final void run() {
      view.setClickable(true);
   }
}
