/*
 * Adds the service's current local and remote room-presence flags to an event map that is about to
 * be tracked. It changes the passed map in place and returns Unit.
 */
package app.call.service;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import pub.fury.im.call.service.RtcFGService;

public final class CallEventTracker extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
  public final RtcFGService service;

  public CallEventTracker(RtcFGService service) {
    super(1);
    this.service = service;
  }

  @NotNull
  public final Unit invoke(@NotNull Map<String, Object> event) {
    Intrinsics.checkNotNullParameter(event, "$this$trackCallEventAsync");
    // Both flags are read with get() when this runs, so the map holds their values at that moment;
    // put replaces any existing entries with these keys.
    event.put("remoteInRoom", this.service.remoteInRoom.get());
    event.put("localInRoom", this.service.localInRoom.get());
    return Unit.INSTANCE;
  }
}
