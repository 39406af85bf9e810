/*
 * Coroutine body that reads the advertising id from Google Play services and reports the id and
 * limit-tracking flag through a callback. For each start, create makes a fresh instance holding
 * the same context and callback, and invoke runs that instance's invokeSuspend with Unit. The body
 * never suspends, so one call runs it to the end. On the caught failure paths the callback
 * receives the defaults instead of the read values.
 */
package app.ids;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.uuid.AdIdHelper$getAdId$1", f = "AdIdHelper.kt", l = {}, m = "invokeSuspend")
public final class AdIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function2<String, Boolean, Unit> $callback;
  public final Context $context;

  public AdIdFetcher(Context context, Function2<? super String, ? super Boolean, Unit> callback, Continuation<? super AdIdFetcher> continuation) {
    super(2, (Continuation) continuation);
    this.$context = context;
    this.$callback = (Function2<String, Boolean, Unit>) callback;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((AdIdFetcher) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new AdIdFetcher(this.$context, this.$callback, (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      boolean limitTrackingEnabled = false;
      // Rethrows at once if the coroutine was resumed with a failure, before any lookup is made.
      ResultKt.throwOnFailure(result);
      // Default id kept when Play services fail or report a null id; the flag defaults to false.
      String currentId = "unknown";
      // On failure the callback still gets the last known id and flag.
      try {
        // Calls into Play services while the coroutine runs. Exceptions other than the two caught
        // below, such as GooglePlayServicesRepairableException, reach the outer catch and
        // propagate without the callback being invoked.
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.$context);
        String id = adInfo.getId();
        if (id != null) {
          currentId = id;
        }
        String adId = currentId;
        limitTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
        // The id and flag are passed together in one call after both have been read.
        this.$callback.invoke(adId, limitTrackingEnabled);
      } catch (IOException e) {
        Log.d("AdId", "Google Play Services Not Available Exception", e);
        this.$callback.invoke(currentId, limitTrackingEnabled);
      } catch (GooglePlayServicesNotAvailableException e2) {
        Log.d("AdId", "Google Play Services Not Available Exception", e2);
        this.$callback.invoke(currentId, limitTrackingEnabled);
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any other exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
