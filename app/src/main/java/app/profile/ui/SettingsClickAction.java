/*
 * Coroutine body that opens the "settings" route through ModalRouter for the user page, with no
 * parameters and no result handler. The stored view is cast to TextView first, so a view of
 * another type fails with ClassCastException before navigation. It has no suspension points and
 * finishes in one invokeSuspend call.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="cn.jalvatra.android.features.profile.MyUserPage$initAuthContainer$$inlined$OnClick$default$1$1", f="MyUserPage.kt", l={}, m="invokeSuspend")
public final class SettingsClickAction
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final View titleView;
  public final UserPageFragment page;
  
  public SettingsClickAction(View paramView, Continuation paramContinuation, UserPageFragment paramUserPageFragment)
  {
    super(2, paramContinuation);
    this.titleView = paramView;
    this.page = paramUserPageFragment;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    ResultKt.throwOnFailure(paramObject);
    TextView localTextView = (TextView)this.titleView;
    int i = UserPageFragment.DEFAULT_PAGE;
    this.page.getClass();
    // Each run opens the route again. The listener's 500 ms disable is what keeps quick repeated
    // taps from each opening it.
    NavigationHost.RequestClientCompanion.open(ModalRouter.getInstance(), "settings", null, null, 14);
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Called by launch; a fresh instance bound to the completion runs at once with Unit.
    return ((SettingsClickAction)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation<?> paramContinuation)
  {
    UserPageFragment localUserPageFragment = this.page;
    // Only the view and page are copied into the new instance; the scope argument is dropped.
    return new SettingsClickAction(this.titleView, paramContinuation, localUserPageFragment);
  }
}
