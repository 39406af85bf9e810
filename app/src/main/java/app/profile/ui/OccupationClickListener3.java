/*
 * Debounced click handler for one row of an occupation list. onClick disables view and launches an
 * OccupationSelectAction in a new MainScope for the stored adapter and row position. It then
 * schedules an OccupationEnableRunnable that restores clickability after 500 ms.
 */
package app.profile.ui;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OccupationClickListener3
  implements View.OnClickListener
{
  public final View view;
  public final View view1;
  public final OccupationAdapter adapter;
  /**
   * Captured at construction and passed unchanged to the action, which selects the entry at this
   * index of the adapter's list.
   */
  public final int position;
  
  public OccupationClickListener3(View paramView1, View paramView2, OccupationAdapter paramOccupationAdapter, int paramInt)
  {
    this.view = paramView1;
    this.view1 = paramView2;
    this.adapter = paramOccupationAdapter;
    this.position = paramInt;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    View localView1 = this.view;
    localView1.setClickable(false);
    // The main dispatcher runs the action after onClick returns.
    CoroutineScope localContextScope = CoroutineScopeKt.MainScope();
    int i = this.position;
    View localView2 = this.view1;
    OccupationAdapter localOccupationAdapter = this.adapter;
    BuildersKt.launch(localContextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OccupationSelectAction(localView2, null, localOccupationAdapter, i));
    // Re-enable the view after a short delay to ignore repeated clicks
    localView1.postDelayed(new OccupationEnableRunnable(localView1), 500L);
  }
}
