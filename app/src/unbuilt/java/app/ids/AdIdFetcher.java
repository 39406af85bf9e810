package app.ids;

import ad.p_2;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

/**
 * Coroutine body that looks up the advertising ID once and reports it through the callback.
 */
@e_2(c = "pub.fury.uuid.AdIdHelper$getAdId$1", f = "AdIdHelper.kt", l = {}, m = "invokeSuspend")
public final class AdIdFetcher extends i_2 implements p_2 {
  public final p_2<String, Boolean, m_2> $callback;
  public final Context $context;

  public AdIdFetcher(Context context, p_2<? super String, ? super Boolean, m_2> callback, d_2<? super AdIdFetcher> continuation) {
    super(2, (d_2) continuation);
    this.$context = context;
    this.$callback = (p_2<String, Boolean, m_2>) callback;
  }

  @Override
  public final Object z(Object scope, Object continuation) {
    return ((AdIdFetcher) (Object) g((c0_2) scope, (d_2) continuation)).n(m_2.a);
  }

  @Override
  public final d_2<m_2> g(Object value, d_2<?> continuation) {
    // Each start builds a fresh instance with the same context and callback.
    return (d_2<m_2>) (d_2) new AdIdFetcher(this.$context, this.$callback, (d_2) continuation);
  }

  @Override
  public final Object n(Object result) {
    try {
      boolean limitTrackingEnabled = false;
      qb.c_2.x(result);
      // Stays "unknown" when the lookup throws or returns a null id.
      String currentId = "unknown";
      // On failure the callback still gets the last known id and flag.
      try {
        p8.a_2.a_3 adInfo = p8.a_2.a(this.$context);
        String id = adInfo.a;
        if (id != null) {
          currentId = id;
        }
        String adId = currentId;
        limitTrackingEnabled = adInfo.b;
        // The callback runs inside the try, so an IOException it throws leads to a second callback
        // call.
        this.$callback.z(adId, limitTrackingEnabled);
      } catch (IOException e) {
        Log.d("AdId", "Google Play Services Not Available Exception", e);
        this.$callback.z(currentId, limitTrackingEnabled);
      } catch (q8.c_2 e2) {
        Log.d("AdId", "Google Play Services Not Available Exception", e2);
        this.$callback.z(currentId, limitTrackingEnabled);
      }
      return m_2.a;
    } catch (Throwable thrown) {
      // Any other exception, including one from the callback, reaches the coroutine as is.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any other exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
