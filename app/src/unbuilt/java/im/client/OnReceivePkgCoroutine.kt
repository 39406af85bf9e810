package im.client

private suspend fun ClientManager.onReceivePkg() {
    // Receiving a package starts a reconnect, and this suspends until reconnectWithBackoff
    // returns.
    reconnectWithBackoff()
}
