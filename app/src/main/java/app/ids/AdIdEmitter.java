/*
 * Two-argument function that turns an id string and a do-not-track flag into an AdIdResponse. It
 * stores that response as AdIdCache.cached, then resumes the waiting continuation with it.
 */
package app.ids;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AdIdEmitter extends Lambda implements Function2 {
  public final CancellableContinuation<AdIdResponse> channel;

  public AdIdEmitter(CancellableContinuation channel) {
    super(2);
    this.channel = channel;
  }

  @Override
  public final Object invoke(Object idValue, Object doNotTrackValue) {
    String id = (String) idValue;
    // Unboxing throws NullPointerException if the flag argument is null.
    boolean doNotTrack = (Boolean) doNotTrackValue;
    Intrinsics.checkNotNullParameter(id, "id");
    // The cache is written before the resume, so code that continues after the resume can already
    // read it.
    AdIdResponse adIdResponse = AdIdCache.cached = new AdIdResponse(id, doNotTrack);
    this.channel.resumeWith(adIdResponse);
    return Unit.INSTANCE;
  }
}
