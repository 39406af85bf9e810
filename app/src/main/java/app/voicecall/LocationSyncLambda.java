/*
 * Callback for the location request started by ItemActionClickRef. It receives the Location and
 * launches LocationActionCoroutine on the fragment's scope with that location, the tapped user and
 * the context captured when the request began.
 */
package app.voicecall;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationSyncLambda extends Lambda implements Function1 {
   public final UsersVoiceCallFragment fragment;
   public final UserInfo userInfo;
   public final Context context;

   public LocationSyncLambda(UsersVoiceCallFragment fragment, UserInfo userInfo, Context context) {
      super(1);
      this.fragment = fragment;
      this.userInfo = userInfo;
      // The context is stored at request time rather than read from the fragment again when the
      // result arrives.
      this.context = context;
   }

   @Override
   public final Object invoke(Object o) {
      Location location = (Location) o;
      UsersVoiceCallFragment fragment = this.fragment;
      UserInfo userInfo = this.userInfo;
      Context context = this.context;
      CoroutineScopes.launch(fragment, 0L, new LocationActionCoroutine(context, location, userInfo, fragment, null));
      return Unit.INSTANCE;
   }
}
