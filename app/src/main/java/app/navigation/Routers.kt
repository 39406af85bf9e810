package app.navigation

/**
 * The router the chat screens open pages on: the process-wide host that [ModalRouter] holds.
 */
object Routers {
    @JvmStatic
    fun get(): NavigationHost = ModalRouter.getInstance()

    /** The same host, under the name the route fallback asks for it by. */
    @JvmStatic
    fun current(): NavigationHost = ModalRouter.getInstance()
}
