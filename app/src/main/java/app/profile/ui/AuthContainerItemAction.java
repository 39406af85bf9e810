/*
 * Coroutine body run when an authentication item on the user page is tapped. If the item's info
 * reports pending, it only shows a toast from a string resource. Otherwise it opens the
 * "realNameAuth" route through ModalRouter with no parameters and no result handler. There are no
 * suspension points, so the body completes in one invokeSuspend call.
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

@DebugMetadata(c="cn.jalvatra.android.features.profile.MyUserPage$initAuthContainer$$inlined$OnClick$default$3$1", f="MyUserPage.kt", l={}, m="invokeSuspend")
public final class AuthContainerItemAction
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final View container;
  public final AuthItemInfo info;
  public final UserPageFragment page;
  
  public AuthContainerItemAction(View paramView, Continuation paramContinuation, AuthItemInfo paramAuthItemInfo, UserPageFragment paramUserPageFragment)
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
    View localView = (LinearLayout)this.container;
    // isPending is read when the coroutine runs, not when the tap happened. A pending item never
    // reaches the navigation call.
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
    // Called by launch with the scope and completion. A fresh instance bound to that completion
    // runs at once with Unit as its first result.
    return ((AuthContainerItemAction)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation<?> paramContinuation)
  {
    // The same info and page references are reused, so the new run sees the info object's state at
    // the time it executes.
    AuthItemInfo localAuthItemInfo = this.info;
    UserPageFragment localUserPageFragment = this.page;
    return new AuthContainerItemAction(this.container, paramContinuation, localAuthItemInfo, localUserPageFragment);
  }
}
