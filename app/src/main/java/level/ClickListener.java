/*
 * Guards the back button: a click makes the view unclickable, launches the navigation coroutine on
 * a main scope, and makes the view clickable again 500 ms later.
 */
package level;

import android.view.View;
import android.widget.ImageView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener implements android.view.View.OnClickListener {
   public final View view;
   public final LevelPage page;
   public final View clickTarget;

   public ClickListener(ImageView view, ImageView clickTarget, LevelPage page) {
      this.view = view;
      this.clickTarget = clickTarget;
      this.page = page;
   }

   @Override
   public final void onClick(View clicked) {
      // blocks repeated clicks until the reset task runs
      this.view.setClickable(false);
      // A new main-thread scope is made on each click; nothing here keeps or cancels it.
      CoroutineScope scope = CoroutineScopeKt.MainScope();
      ClickCoroutine block = new ClickCoroutine(this.clickTarget, null, this.page);
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
      // The reset is posted to the view itself, so it runs on the UI thread once 500 ms have
      // passed.
      this.view.postDelayed(new ClickableResetTask(this.view), 500L);
   }
}
