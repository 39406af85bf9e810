/*
 * Debounced click handler for an authentication item. onClick disables layout and launches an
 * AuthContainerItemAction in a new MainScope with layout1, the item info and the page. It then
 * schedules an AuthItemEnableRunnable that restores clickability after 500 ms.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthItemClickListener2
  implements View.OnClickListener
{
  public final View layout;
  public final View layout1;
  /**
   * Passed to the action, which checks its pending state only when the action runs.
   */
  public final AuthItemInfo info;
  public final UserPageFragment page;
  
  public AuthItemClickListener2(LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, AuthItemInfo paramAuthItemInfo, UserPageFragment paramUserPageFragment)
  {
    this.layout = paramLinearLayout1;
    this.layout1 = paramLinearLayout2;
    this.info = paramAuthItemInfo;
    this.page = paramUserPageFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    View localView1 = this.layout;
    localView1.setClickable(false);
    // The main dispatcher runs the action on a later main-loop turn, after onClick has returned
    // and layout is already unclickable.
    CoroutineScope localContextScope = CoroutineScopeKt.MainScope();
    UserPageFragment localUserPageFragment = this.page;
    View localView2 = this.layout1;
    AuthItemInfo localAuthItemInfo = this.info;
    BuildersKt.launch(localContextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthContainerItemAction(localView2, null, localAuthItemInfo, localUserPageFragment));
    // Re-enable the view after a short delay to ignore repeated clicks
    localView1.postDelayed(new AuthItemEnableRunnable(localView1), 500L);
  }
}
