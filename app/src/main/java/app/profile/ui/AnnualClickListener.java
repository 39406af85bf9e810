/*
 * Debounces taps on a profile-edit row and starts a picker flow. onClick disables layout, launches
 * an AnnualPickerAction in a new MainScope with layout1 and the page, then posts an
 * AnnualEnableRunnable. The view becomes clickable again 500 ms later whether or not the picker is
 * still showing.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnnualClickListener
  implements View.OnClickListener
{
  public final View layout;
  public final View layout1;
  public final ProfileEditPage page;
  
  public AnnualClickListener(LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, ProfileEditPage paramProfileEditPage)
  {
    this.layout = paramLinearLayout1;
    this.layout1 = paramLinearLayout2;
    this.page = paramProfileEditPage;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    View localView1 = this.layout;
    localView1.setClickable(false);
    // A new MainScope is created on each click. It uses the main dispatcher, so with
    // CoroutineStart.DEFAULT the action runs on a later main-loop turn instead of inside onClick.
    CoroutineScope localContextScope = CoroutineScopeKt.MainScope();
    ProfileEditPage localProfileEditPage = this.page;
    View localView2 = this.layout1;
    BuildersKt.launch(localContextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnnualPickerAction(localView2, null, localProfileEditPage));
    // Re-enable the view after a short delay to ignore repeated clicks
    localView1.postDelayed(new AnnualEnableRunnable(localView1), 500L);
  }
}
