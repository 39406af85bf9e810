package app.packet

import app.net.Request2

/**
 * An IM packet to send, under the name the message list builds it by: `Packet.Builder<T>()` with
 * a body and a command number, built into the tree's [Request2] (data = body, type = command).
 */
object Packet {
    class Builder<T> {
        /** The message body. */
        var body: T? = null

        /** The packet's command number (its request type). */
        var command: Int = 0

        fun build(): Request2<T> = Request2.Builder<T>().setData(body).setType(command).build()
    }
}
