/*
 * Sends a request over TCP and suspends until its reply arrives, turning timeout, cancellation,
 * parse errors and send errors into failure results. sendRequestResult stores a resume callback in
 * pendingRequests, keyed by request id, and writes the encoded packet. Without a connection or
 * login, it instead parks the request in pendingQueue for a later flush.
 */
package im.client

import android.util.Log
import app.message.PacketCodecKt.toPackageType
import app.message.PacketCodecKt.typeName
import app.net.Request2
import app.result.Result
import app.result.cancelled as cancelledResult
import app.result.failure
import app.bytes.ByteSlice
import com.blankj.utilcode.util.Utils
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import pb.base.PackageType
import pb.base.Request
import pub.fury.blast.error.PbParseFailure
import pub.fury.blast.error.TimeoutFailure
import pub.fury.im.define.IMSendFailure
import pub.fury.network.tcp.define.TcpClientStateFailure
import pub.fury.network.tcp.define.TcpClient
import kotlin.coroutines.resume

internal suspend fun ClientManager.requestAsync(request: Request2<*>, timeout: Long): Result<MessageLite> = coroutineScope {
    try {
        if (com.google.gson.internal.g_2.b) Log.d("NET/IM/CM", "Send request id=${request.requestId} ${typeName(request)} $request")
        // Auth requests get twice the timeout, so 5000 ms becomes 10000 ms.
        val requestTimeout = if (toPackageType(request) == PackageType.PT_Auth) {
            timeout *  2
        } else timeout
        // On expiry, withTimeoutOrNull cancels the suspended send and yields null, which selects
        // the timeout branch.
        withTimeoutOrNull(requestTimeout) {
            sendRequestResult(request)
        } ?: run {
            // A request parked offline is removed from the queue, so a later flush does not resend
            // it after the caller already got a timeout.
            pendingQueue.find { it.request.requestId == request.requestId }?.let {
                pendingQueue.remove(it)
            }
            TimeoutFailure(requestTimeout).failure()
        }
    } catch (e: CancellationException) {
        cancelledResult()
    } catch (e: InvalidProtocolBufferException) {
        PbParseFailure(e).failure()
    } catch (e: Exception) {
        // Any other send error drops the connection and launches a reconnect in the client's scope,
        // so the failure comes back without waiting for it.
        disconnect { this@requestAsync.launch { reconnectWithBackoff() } }
        IMSendFailure(request, e).failure()
    }
}

/**
 * 发送Request并等待回应
 */
private suspend fun ClientManager.sendRequestResult(request: Request2<*>): Result<MessageLite> = suspendCancellableCoroutine { continuation ->
    var transactionId = -1
    // Auth requests may go out before login because they are what performs it; every other request
    // needs both a connection and a login.
    if (isConnected() && (isLoggedIn() || toPackageType(request) == PackageType.PT_Auth)) {
        synchronized(pendingRequests) {
            // The stored callback resumes the suspended caller with whatever result it is given.
            pendingRequests[request.requestId] = {
                continuation.resume(it)
            }
        }
        // Packs the request fields into a protobuf Request; a null payload becomes an empty byte
        // array before the transform.
        val packet = ByteSlice(
            Request.newBuilder()
                .setClientId(request.clientId)
                .setClientVersion(request.clientVersion)
                .setClientProduct(request.clientProduct)
                .setType(PackageType.forNumber(request.type))
                .setData(((request.data as MessageLite?)?.toByteArray()?: ByteArray(0)).let { h.a.r.d.e.n.u_2.ee(Utils.getApp(), it) }.let { ByteString.copyFrom(it, 0, it.size) })
                .setRequestId(request.requestId)
                .setUuid(request.uuid).build().toByteArray()
        )
        val tcpClient = client
        val handler = SendResultHandler(request as Request2<Any>, this@sendRequestResult)
        val channel = tcpClient?.sender
        // With no sender, the handler gets a TcpClientStateFailure carrying the connection state,
        // or INIT when there is no client.
        if (channel == null) {
            val state = tcpClient?.connection?.clientState ?: TcpClient.TcpClientState.INIT
            handler(failure<MessageLite>(TcpClientStateFailure(state)))
        } else {
            // The write returns a transaction id, which is used below to cancel the in-flight
            // write.
            transactionId = channel.write(packet, request.state == 1, handler)
        }
        if (com.google.gson.internal.g_2.a) Log.v("NET/IM/TCP/CM", "send request ${request.requestId} ${typeName(request)} size=${packet.length} transactionId=$transactionId")
    } else {
        if (com.google.gson.internal.g_2.c) Log.i("NET/IM/TCP/CM", "connection not available, add to pending deque. ${typeName(request)}")
        // This callback resumes the waiting caller once the flush sends the request and gets its
        // result.
        pendingQueue.addLast(OfflineRequest(request as Request2<MessageLite>) {
            continuation.resume(it)
        })
        notifyStatus()
    }
    // 请求被取消时, 通知 TCP 客户端取消该事务.
    if (transactionId > 0) {
        // The hook is added only for a positive id, so queued requests and sends that found no
        // sender install none.
        continuation.invokeOnCancellation {
            if (com.google.gson.internal.g_2.e) Log.w("NET/IM/CM", "cancel request ${request.requestId} ${typeName(request)} transactionId=$transactionId")
            synchronized(this) {
                client?.handleCode(transactionId)
            }
        }
    }
}
