/*
 * Coroutine body for a tap on a real-name authentication item of the user page. When the item info
 * reports pending, it shows a toast from a string resource and stops. Otherwise it opens the
 * "realNameAuth" route through ModalRouter with no parameters and no result handler. There are no
 * suspension points, so it completes in one invokeSuspend call.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.permission.AppUiUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="cn.jalvatra.android.features.profile.MyUserPage$initAuthContainer$$inlined$OnClick$default$2$1", f="MyUserPage.kt", l={}, m="invokeSuspend")
public final class RealNameAuthAction
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final View container;
  public final AuthItemInfo info;
  public final UserPageFragment page;
  
  public RealNameAuthAction(View paramView, Continuation paramContinuation, AuthItemInfo paramAuthItemInfo, UserPageFragment paramUserPageFragment)
  {
    super(2, paramContinuation);
    this.container = paramView;
    this.info = paramAuthItemInfo;
    this.page = paramUserPageFragment;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    ResultKt.throwOnFailure(paramObject);
    // The container must be a LinearLayout or this cast throws before either branch runs.
    View localView = (LinearLayout)this.container;
    // Evaluated when the coroutine runs, so the info's state at that moment decides between the
    // toast and navigation.
    if (this.info.isPending())
    {
      AppUiUtils.showToastFromResource(localView.getContext(), 2131887204);
    }
    else
    {
      int i = UserPageFragment.DEFAULT_PAGE;
      this.page.getClass();
      NavigationHost.RequestClientCompanion.open(ModalRouter.getInstance(), "realNameAuth", null, null, 14);
    }
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Called by launch with the scope and completion; a fresh instance runs immediately with Unit.
    return ((RealNameAuthAction)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation<?> paramContinuation)
  {
    AuthItemInfo localAuthItemInfo = this.info;
    UserPageFragment localUserPageFragment = this.page;
    // Reuses the same info and page references; the scope argument is not kept.
    return new RealNameAuthAction(this.container, paramContinuation, localAuthItemInfo, localUserPageFragment);
  }
}
