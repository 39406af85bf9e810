/*
 * Handles each read result from the IM connection. Decoded packets with request id 0 are pushes:
 * heartbeats go to the manager, other pushes are broadcast, and a KickOut or Exit notice push
 * launches a logout. Every other packet completes the pending request with its id, mapping code 1
 * to success, 101 to AuthFailure and any other code to IMApiFailure, then reacts to the failure
 * type. Read errors disconnect through ReadFailureHandler on a TcpReadFailure and are broadcast
 * otherwise.
 */
package im.client

import android.util.Log
import app.bytes.ByteSlice
import app.coroutine.CoroutineHelper
import app.message.PacketCodecKt.decodeResponse
import app.message.PacketCodecKt.toPackageType
import app.message.PacketCodecKt.typeName
import app.net.NetworkListener
import app.result.failure
import com.google.gson.internal.g_2
import com.google.protobuf.MessageLite
import pb.base.HeartBeatResponse
import pb.base.PackageType
import pb.notice.NoticePushResponse
import pb.notice.NoticePushType
import pub.fury.blast.error.AuthFailure
import pub.fury.im.define.IMApiFailure
import pub.fury.im.define.IMReqError
import app.result.Result
import pub.fury.network.tcp.define.TcpReadFailure

class ReceivePkgHandler(private val manager: ClientManager) : (Result<*>) -> Unit  {

    override fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                // A success value must be a ByteSlice holding one encoded packet.
                val data = result.value as ByteSlice
                val pkg = decodeResponse(data.bytes)
                // Request id 0 marks a server push, which has no waiting caller.
                if(pkg.requestId == 0L) {
                    val packageType = toPackageType(pkg)
                    if (g_2.c) {
                        val pkgDesc = "Response:[${pkg.requestId}][${typeName(pkg)}] ${pkg.data?.javaClass?.simpleName}"
                        Log.i("NET/IM/CM", "on push onIMPackagePush ${packageType.name}: $pkgDesc")
                    }
                    if(packageType == PackageType.PT_HeartBeat) {
                        manager.onHeartbeatResponse(pkg.data as HeartBeatResponse)
                    } else {
                        NetworkListener.Broadcaster.INSTANCE.onResponse(pkg)
                    }
                    // This check is separate from the heartbeat branch, so a notice push is
                    // broadcast above and then also inspected here.
                    if(toPackageType(pkg) == PackageType.PT_NoticePush) {
                        val response = pkg.data as? NoticePushResponse
                        if (g_2.c) {
                            Log.i("NET/IM/CM", "on notice push $response")
                        }
                        // A push whose data is not a NoticePushResponse gives null here and
                        // triggers no logout.
                        if(response?.type == NoticePushType.KickOut || response?.type == NoticePushType.Exit) {
                            CoroutineHelper.launch(LogoutCoroutine(packageType))
                        }
                    }
                    return
                }
                // Removing under the map's lock hands each response to at most one caller. An
                // unknown or already answered id yields null, and the result then reaches no
                // caller.
                val action = synchronized(manager.pendingRequests) {
                    manager.pendingRequests.remove(pkg.requestId)
                }
                val receiveData = pkg.data as MessageLite?
                val responseResult = when(pkg.code) {
                    // Code 1 means success, but a null payload is turned into an IMReqError.
                    1L -> {
                        if(receiveData == null) {
                            failure(IMReqError("Response data empty ${pkg.requestId} ${typeName(pkg)}"))
                        } else {
                            Result.Success(receiveData)
                        }
                    }
                    else -> when(pkg.code) {
                        in arrayOf(
                            101L,
                        ) -> failure(AuthFailure(pkg.message))
                        else -> {
                            // For example, code 500 becomes IMApiFailure(500, message), with the
                            // Long code narrowed by toInt.
                            failure(IMApiFailure(pkg.code.toInt(), pkg.message))
                        }
                    }
                }
                action?.invoke(responseResult)
                if(responseResult is Result.Success) {
                    if (g_2.a) {
                        Log.v("NET/IM/CM", "Response[${pkg.requestId}:${typeName(pkg)}] Received.")
                    }
                }
                // Failures are acted on after the caller has received them; an AuthFailure also
                // makes the manager handle invalid authorization.
                if(responseResult is Result.Error) {
                    val failure = responseResult.error
                    when(failure) {
                        is AuthFailure -> manager.onReAuthorizationInvalidate()
                        is IMApiFailure -> if (g_2.e) {
                            Log.w("NET/IM/CM", "IMApiFailure: ${failure.message} code:${failure.code}")
                        }
                        is IMReqError -> if (g_2.e) {
                            Log.w("NET/IM/CM", "IMReqError: ${failure.message}")
                        }
                        else -> {
                            if (g_2.d) {
                                Log.e("NET/IM/TCP/CM", "Receive error : ${failure.message}", null)
                            }
                            NetworkListener.Broadcaster.INSTANCE.onFailure(failure)
                        }
                    }
                }
            }
            is Result.Error -> {
                val failure = result.error
                if (g_2.e) {
                    Log.w("NET/IM/TCP/CM", "on receive error ${failure.message}")
                }
                when(failure) {
                    is TcpReadFailure -> {
                        // Only a TcpReadFailure tears down the connection, via disconnect with a
                        // ReadFailureHandler; other read errors are only broadcast.
                        manager.disconnect(ReadFailureHandler(manager, failure))
                    }
                    else -> {
                        if (g_2.d) {
                            Log.e("NET/IM/TCP/CM", "receive error : ${failure.message}", null)
                        }
                        NetworkListener.Broadcaster.INSTANCE.onFailure(failure)
                    }
                }
            }
        }
    }
}
