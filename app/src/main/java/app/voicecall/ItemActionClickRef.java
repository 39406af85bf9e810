/*
 * A bound function reference that routes a row's action-button tap to the fragment. Matched users
 * are handled at once in a coroutine on the fragment's scope. Any other user first needs a
 * location, so the tap starts a location request whose result goes to LocationSyncLambda, which
 * then launches the follow-up work.
 */
package app.voicecall;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import location.EasyLocation;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

public final class ItemActionClickRef extends FunctionReferenceImpl implements Function1 {
   public ItemActionClickRef(Object receiver) {
      super(1, receiver, UsersVoiceCallFragment.class, "OnItemActionClick", "OnItemActionClick(Lcn/jalvatra/android/api/user/UserInfo;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      UserInfo userInfo = (UserInfo) o;
      Intrinsics.checkNotNullParameter(userInfo, "p0");
      UsersVoiceCallFragment fragment = (UsersVoiceCallFragment) this.receiver;
      int defaultIndex = UsersVoiceCallFragment.defaultIndex;
      if (userInfo.isMatched()) {
         CoroutineScopes.launch(fragment, 0L, new ItemActionClickCoroutine(fragment, userInfo, null));
      } else {
         // Needs a location first; ask for it before acting on the user
         Context context = fragment.getContext();
         // A null context means the fragment has no host, so the tap is dropped without any
         // location request.
         if (context != null) {
            Lazy lazyLock = EasyLocation.lock;
            // Prompt text passed along with the location request.
            String permissionText = fragment.getString(2131886859);
            Intrinsics.checkNotNullExpressionValue(permissionText, "getString(R.string.permission_location_match)");
            EasyLocation.getLocation(context, permissionText, new LocationSyncLambda(fragment, userInfo, context), 44);
         }
      }

      return Unit.INSTANCE;
   }
}
