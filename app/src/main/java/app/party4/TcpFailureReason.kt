package app.party4

import pub.fury.blast.error.TcpReqFailure

/** Why the chat server refused the request: the server's message that the failure carries. */
internal val TcpReqFailure.reason: String?
    get() = message
