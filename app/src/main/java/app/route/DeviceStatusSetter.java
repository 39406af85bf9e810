/*
 * Fills a device status request from the $enabled flag and from whether the app is in the
 * foreground.
 */
package app.route;

import kotlin.jvm.functions.Function1;
import app.ui3.ForegroundState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.base.DeviceStatus;
import pb.base.DeviceStatusRequest;
import kotlin.Unit;

public final class DeviceStatusSetter extends Lambda<Unit> implements Function1<DeviceStatusRequest.Builder, Unit> {
    public final Boolean $enabled;

    public DeviceStatusSetter(Boolean $enabled) {
        super(1);
        this.$enabled = $enabled;
    }

    @Override
    public final Unit invoke(DeviceStatusRequest.Builder $this$deviceStatusReq) {
        Intrinsics.checkNotNullParameter($this$deviceStatusReq, "$this$deviceStatusReq");
        // $enabled false gives Calling. $enabled true gives Frontend in the foreground and Backend
        // otherwise. $enabled must be non-null, because unboxing a null throws.
        $this$deviceStatusReq.setStatus(!this.$enabled.booleanValue() ? DeviceStatus.DeviceStatus_Calling : ForegroundState.isForeground() ? DeviceStatus.DeviceStatus_Frontend : DeviceStatus.DeviceStatus_Backend);
        return Unit.INSTANCE;
    }
}
