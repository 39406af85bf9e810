/*
 * View model for the user list. It reuses LikeViewModel and supplies only the page request, which
 * sends the page number and coordinates through callApiV2.
 */
package app.voicecall;

import app.api.NetworkCallsKt;
import app.local.DoRealRefreshContinuation;
import app.local.LikeViewModel;
import kotlin.coroutines.Continuation;

public final class FetchUsersCall extends LikeViewModel {
   @Override
   public final Object requestLikes(int page, String lat, String lng, Continuation continuation) {
      return NetworkCallsKt.callApiV2(null, new UsersRequestBlock(page, lat, lng, null), continuation);
   }
}
