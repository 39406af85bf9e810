package host

/**
 * A panel shown over a page that may take the back press: while [isShownToUser], a host asks
 * [canHandleBack] before going back. [getBindingTriggerViewId] names the view that opens it.
 */
interface CanGoBackProvider {

    fun canHandleBack(): Boolean

    fun isShownToUser(): Boolean

    fun getBindingTriggerViewId(): Int
}
