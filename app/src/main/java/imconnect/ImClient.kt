package imconnect

import app.ui3.NetworkStateMonitor

/** The IM client's hooks on the device network. */
object ImClient {

    /**
     * Told true when the device network comes back and false when it is lost (the IM connection
     * follows it); the listener of [NetworkStateMonitor].
     */
    var networkListener: ((Boolean) -> Any?)?
        get() = NetworkStateMonitor.listener
        set(value) {
            NetworkStateMonitor.listener = value?.let { listener -> { connected: Boolean -> listener(connected); Unit } }
        }
}
