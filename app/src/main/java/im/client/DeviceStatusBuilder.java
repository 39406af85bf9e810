/*
 * Fills a device status request builder from the app's status flags.
 */
package im.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.AppStatus;
import pb.base.DeviceStatus;
import pb.base.DeviceStatusRequest;

public final class DeviceStatusBuilder extends Lambda implements Function1 {
    public final AppStatus status;

    @Override
    public final Object invoke(Object o) {
        DeviceStatusRequest.Builder builder = (DeviceStatusRequest.Builder) o;
        AppStatus status = this.status;
        // Calling takes priority over foreground: calling=true with frontend=true sets Calling;
        // calling=false with frontend=true sets Frontend; both false sets Backend.
        builder.setStatus(status.calling ? DeviceStatus.DeviceStatus_Calling : status.frontend ? DeviceStatus.DeviceStatus_Frontend : DeviceStatus.DeviceStatus_Backend);
        return Unit.INSTANCE;
    }

    public DeviceStatusBuilder(AppStatus appStatus) {
        super(1);
        this.status = appStatus;
    }
}
