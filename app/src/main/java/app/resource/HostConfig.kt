package app.resource

/**
 * Where the IM socket connects (the TCP host and port the API's hello returned), with its connect
 * timeout in seconds and the heartbeat interval in milliseconds. Without a heartbeat answer for
 * 92 s the client drops the connection, so the interval stays well below that.
 */
data class HostConfig(
    val host: String?,
    val port: Int,
    val timeout: Int = 5,
    val heartbeatInterval: Long = 30_000L
)
