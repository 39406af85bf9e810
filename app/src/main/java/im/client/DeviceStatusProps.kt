package im.client

import app.call.CallService
import app.net.AppStatus
import cn.jalvatra.android.api.user.UserProps
import pb.base.DeviceStatus
import pb.base.DeviceStatusRequest

/**
 * The media state ClientManager.notifyStatus reads beside the user's props: the camera is held
 * while a call is active, the call screen while the call's foreground service is bound.
 */
val UserProps?.camera: Boolean
  get() = CallService.active.get()

val UserProps?.screen: Boolean
  get() = CallService.rtcService != null

/**
 * The device status of the request as an [AppStatus]: setting it maps calling to
 * DeviceStatus_Calling, else frontend/backend (as [DeviceStatusBuilder] does).
 */
var DeviceStatusRequest.Builder.statusName: AppStatus
  get() = AppStatus(
    status == DeviceStatus.DeviceStatus_Frontend,
    status == DeviceStatus.DeviceStatus_Backend,
    status == DeviceStatus.DeviceStatus_Calling
  )
  set(value) {
    DeviceStatusBuilder(value).invoke(this)
  }
