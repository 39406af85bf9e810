package app.notice4;

import android.view.View;
import android.widget.TextView;

import app.coroutines.launch.CoroutineLauncher;
import app.coroutines.util.CoroutineUtils;

import kotlinx.coroutines.internal.e_2;

/**
 * Opens the notification guide page from the guide link and ignores repeat taps for 500 ms.
 */
public final class GuideLinkClickListener implements View.OnClickListener {
   
   public final View clickedView;
   
   public final View targetView;
   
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
      // The link stays unclickable until the runnable posted below runs, so a double tap launches
      // only one navigation.
      clickedView.setClickable(false);
      
      e_2 scope = CoroutineUtils.getDispatcher();
      NotificationConfigPage page = configPage;
      View targetView = this.targetView;
      CoroutineLauncher.launch(scope, null, new GuideLinkCoroutine(targetView, null, page), 3);
      
      clickedView.postDelayed(
         new ReEnableGuideClickRunnable(clickedView), 500L);
   }
}
