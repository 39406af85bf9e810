package alert.popups

/**
 * One pop-up waiting in RealTimePopUpController's queue: [id] tells queued items apart, [type] is
 * its kind, [path] the route that shows it, [params] that route's arguments, and [data] an action
 * run once the pop-up has been shown and closed.
 */
data class PopUpItem(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val path: String,
    @JvmField val params: Map<String, Any?>? = null,
    @JvmField val data: (() -> Unit)? = null
)
