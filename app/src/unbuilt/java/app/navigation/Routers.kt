package app.navigation

/**
 * The router the chat screens open pages on: the process-wide host that [ModalRouter] holds.
 */
object Routers {
    @JvmStatic
    fun get(): NavigationHost = ModalRouter.getInstance()
}
