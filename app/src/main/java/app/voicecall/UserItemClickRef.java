/*
 * A bound function reference that routes a row tap to the fragment. Unlike the action-button
 * handler, it has no location or match check: every tap launches UserItemClickCoroutine on the
 * fragment's coroutine scope with the tapped user.
 */
package app.voicecall;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UserItemClickRef extends FunctionReferenceImpl implements Function1 {
   public UserItemClickRef(Object receiver) {
      super(1, receiver, UsersVoiceCallFragment.class, "OnUserItemClick", "OnUserItemClick(Lcn/jalvatra/android/api/user/UserInfo;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      UserInfo userInfo = (UserInfo) o;
      // Throws NullPointerException if the controller passes a null user.
      Intrinsics.checkNotNullParameter(userInfo, "p0");
      UsersVoiceCallFragment fragment = (UsersVoiceCallFragment) this.receiver;
      int defaultIndex = UsersVoiceCallFragment.defaultIndex;
      CoroutineScopes.launch(fragment, 0L, new UserItemClickCoroutine(fragment, userInfo, null));
      return Unit.INSTANCE;
   }
}
