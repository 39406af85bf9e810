package app.voicecall;

import app.api.NetworkCallsKt;
import app.local.DoRealRefreshContinuation;
import app.local.LikeViewModel;

public final class FetchUsersCall extends LikeViewModel {
   @Override
   public final Object requestLikes(int page, String lat, String lng, DoRealRefreshContinuation continuation) {
      // Page and coordinates go straight into the users request block, which runs on the given
      // continuation.
      return NetworkCallsKt.request(null, new UsersRequestBlock(page, lat, lng, null), continuation);
   }
}
