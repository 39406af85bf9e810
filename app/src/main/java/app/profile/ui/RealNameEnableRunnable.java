/*
 * Posted by RealNameAuthClickListener to make the stored view clickable again after the delay.
 */
package app.profile.ui;

import android.view.View;

public final class RealNameEnableRunnable
  implements Runnable
{
  public final View view;
  
  public RealNameEnableRunnable(View paramView)
  {
    this.view = paramView;
  }
  
  @Override
  public final void run()
  {
    this.view.setClickable(true);
  }
}
