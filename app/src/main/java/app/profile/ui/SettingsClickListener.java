/*
 * Debounced click handler for the settings entry of the user page. onClick disables settingsView
 * and launches a SettingsClickAction in a new MainScope with titleView and the page. It then
 * schedules a SettingsEnableRunnable that makes settingsView clickable again after 500 ms.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickListener
  implements View.OnClickListener
{
  public final View settingsView;
  /**
   * Handed to the action, which casts it to TextView; only settingsView has its clickable flag
   * changed.
   */
  public final View titleView;
  public final UserPageFragment page;
  
  public SettingsClickListener(TextView paramTextView1, TextView paramTextView2, UserPageFragment paramUserPageFragment)
  {
    this.settingsView = paramTextView1;
    this.titleView = paramTextView2;
    this.page = paramUserPageFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    View localView1 = this.settingsView;
    localView1.setClickable(false);
    // The main dispatcher with DEFAULT start runs the action on a later main-loop turn, after
    // onClick returns.
    CoroutineScope localContextScope = CoroutineScopeKt.MainScope();
    UserPageFragment localUserPageFragment = this.page;
    View localView2 = this.titleView;
    BuildersKt.launch(localContextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsClickAction(localView2, null, localUserPageFragment));
    // Re-enable the view after a short delay to ignore repeated clicks
    localView1.postDelayed(new SettingsEnableRunnable(localView1), 500L);
  }
}
