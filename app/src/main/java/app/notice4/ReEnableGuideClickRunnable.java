/*
 * Posted by GuideLinkClickListener 500 ms after a tap, to make the link tappable again.
 */
package app.notice4;

import android.view.View;

public final class ReEnableGuideClickRunnable implements Runnable {
   
   public final View view;
   
   public ReEnableGuideClickRunnable(View view) {
      this.view = view;
   }
   
   @Override
   public final void run() {
      view.setClickable(true);
   }
}
