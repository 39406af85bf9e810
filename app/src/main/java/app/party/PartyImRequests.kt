package app.party

import app.net.Request2
import app.result.Result
import com.google.protobuf.MessageLite
import im.client.ClientManager

/** The request's body: the message the builder sends (its data). */
internal var <T> Request2.Builder<T>.body: T?
    get() = data
    set(value) {
        data = value
    }

/** Sends [request] over the IM connection and waits for the server's answer (see [ClientManager.requestAs]). */
internal suspend fun <T : MessageLite> ClientManager.send(request: Request2<T>): Result<MessageLite> =
    requestAs<T, MessageLite>(request)
