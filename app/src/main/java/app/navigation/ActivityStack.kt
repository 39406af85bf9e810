package app.navigation

/**
 * The screens' stack as the pages see it: [top] is the router that shows pages and dialogs over
 * the activity now on top (the one ModalRouter holds).
 */
object ActivityStack {

    @JvmStatic
    fun top(): NavigationHost = ModalRouter.getInstance()
}
