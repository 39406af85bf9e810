/*
 * Authenticates the IM client with the saved session id. It fails early when there is no session
 * id. Otherwise it sends a UserAuthRequest with the session id and device info, and on success
 * stores the returned user id in the client.
 */
package im.client

import app.AppContainer
import app.login.LoginManager
import app.message.PacketCodecKt.requestPackageType
import app.net.Request2 as Request
import app.result.failure
import pb.user.UserAuthRequest
import pb.user.UserAuthResponse
import pub.fury.im.define.SidEmptyFailure
import app.result.Result

class AuthCoroutine(private val client: ClientManager) {
    suspend operator fun invoke(): Result<*> {
        AppContainer.misc.userService.info()
        val savedSessionId = LoginManager.sessionId.orEmpty()
        // A null or empty session id returns SidEmptyFailure without sending any request.
        if(savedSessionId.isEmpty()) {
            return failure<Nothing>(SidEmptyFailure())
        }
        val deviceInfoProvider = AppContainer.misc.deviceInfoProvider
        val deviceInfoJson = deviceInfoProvider()
        val data = UserAuthRequest.newBuilder()
            .setSid(savedSessionId)
            .setDeviceInfo(deviceInfoJson)
            .build()
        // The packet type number comes from the request class.
        val pkg = requestPackageType(UserAuthRequest::class.java).number
        val pack = Request.Builder<UserAuthRequest>().also {
            it.data = data
            it.type = pkg
        }.build().also {
            it.state = 1
        }
        val result = client.request(pack)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> {
                // The success value is expected to be a UserAuthResponse; its userId is both
                // stored in the client and returned.
                val response = result.value as UserAuthResponse
                client.userId.set(response.userId)
                Result.Success(response.userId)
            }
        }
    }
}
