/*
 * Builds a Request2 carrying a DeviceStatusRequest. The caller's block fills a fresh request
 * builder, the built message becomes the request data, and the packet type comes from
 * PacketCodecKt.requestPackageType, which maps DeviceStatusRequest to PT_DeviceStatus.
 */
package app.message;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;

import app.net.Request2;

import pb.base.DeviceStatusRequest;

import kotlin.Unit;

public final class DeviceStatusRequestKt {
    public static final Request2<DeviceStatusRequest> buildDeviceStatusRequest(Function1<? super DeviceStatusRequest.Builder, Unit> block) {
        Request2.Builder builder = new Request2.Builder();
        GeneratedMessageLite.Builder requestBuilder = DeviceStatusRequest.newBuilder();
        ((Function1) block).invoke(requestBuilder);
        GeneratedMessageLite request = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request, "newBuilder().apply(builder).build()");
        builder.data = (DeviceStatusRequest) request;
        // Stores the enum's wire number, not the enum constant itself.
        builder.type = PacketCodecKt.requestPackageType(DeviceStatusRequest.class).getNumber();
        return builder.build();
    }
}
