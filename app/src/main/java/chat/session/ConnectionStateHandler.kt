package chat.session

import pb.chat.Chat
import pub.fury.network.tcp.define.TcpClient

/**
 * The chat server connection changed: once connected again, the chat's detail is fetched, since
 * its lock and state may have changed while the page was offline.
 */
internal class ConnectionStateHandler(private val page: ChatSessionPage) : (TcpClient.TcpClientState?) -> Unit {
    override fun invoke(state: TcpClient.TcpClientState?) {
        if (state == TcpClient.TcpClientState.CONNECTED && page.view != null) {
            page.viewModel.refreshChatDetail(page.session as Chat, null)
        }
    }
}
