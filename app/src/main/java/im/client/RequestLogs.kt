package im.client

import app.message.PacketCodecKt.typeName
import app.net.Request2

/** How the IM client names a request in its logs: its id and packet type, e.g. `[12:PT_ChatList]`. */
fun Request2<*>.toLogString(): String = "[$requestId:${typeName(this)}]"
