/*
 * Handles taps on the notification-guide link. It makes the link unclickable, then starts
 * GuideLinkCoroutine on a new main-thread scope, passing the target view and the owning page.
 * After 500 ms ReEnableGuideClickRunnable restores clickability, so repeated taps within that
 * window open the guide only once.
 */
package app.notice4;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GuideLinkClickListener implements View.OnClickListener {
   
   public final View clickedView;
   
   public final View targetView;
   
   /**
    * Handed to GuideLinkCoroutine and carried through its create.
    */
   public final NotificationConfigPage configPage;
   
   public GuideLinkClickListener(
      TextView clickedView,
      TextView targetView,
      NotificationConfigPage configPage
   ) {
      this.clickedView = clickedView;
      this.targetView = targetView;
      this.configPage = configPage;
   }
   
   @Override
   public final void onClick(View v) {
      clickedView.setClickable(false);
      
      CoroutineScope scope = CoroutineScopeKt.MainScope();
      NotificationConfigPage page = configPage;
      View targetView = this.targetView;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuideLinkCoroutine(targetView, null, page));
      
      clickedView.postDelayed(
         new ReEnableGuideClickRunnable(clickedView), 500L);
   }
}
