package app.im

import androidx.lifecycle.MutableLiveData
import pub.fury.network.tcp.define.TcpClient

/**
 * The IM client as the screens observe it: the state of ClientManager's TCP connection, posted
 * on every change the socket reports (im.client.ConnectionStateHandler).
 */
object ImClient {
    /** The client (screens reach it as ImClient.instance). */
    @JvmStatic
    val instance: ImClient
        get() = this

    /** The connection's latest state; unset until the first connection reports one. */
    val connectionState = MutableLiveData<TcpClient.TcpClientState>()
}
