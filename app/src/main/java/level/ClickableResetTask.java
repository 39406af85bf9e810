/*
 * Posted runnable that makes its view clickable again, ending a click lockout.
 */
package level;

import android.view.View;

public final class ClickableResetTask implements Runnable {
   public final View view;

   public ClickableResetTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
