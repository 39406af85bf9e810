package app.payment

import app.net.Request2
import pb.chat.ChatMessageSendResponse

/** The request body of a chat packet under the name the charge flows set it by (the builder's data). */
internal var <T> Request2.Builder<T>.body: T
    get() = data
    set(value) {
        data = value
    }

/** The packet type number under the name the charge flows set it by (the builder's type). */
internal var Request2.Builder<*>.packageType: Int
    get() = type
    set(value) {
        type = value
    }

/** The id the server gave the sent message. */
internal val ChatMessageSendResponse.messageId: Long
    get() = chatMessage.messageId
