package app.route

import app.net.Request2
import app.result.Result
import com.google.protobuf.MessageLite
import im.client.ClientManager
import pb.base.DeviceStatusRequest

// The call forms AvailableObserver reports the device status with.

/** The request's message. */
val <T> Request2<T>.payload: T?
    get() = data

/** Sends the device status report to the IM server and gives back its answer. */
suspend fun ClientManager.reportDeviceStatus(request: Request2<DeviceStatusRequest>): Result<MessageLite> =
    requestAs<DeviceStatusRequest, MessageLite>(request)
