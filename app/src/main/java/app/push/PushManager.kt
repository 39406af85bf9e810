package app.push

import app.navigation.ModalRouter
import app.navigation.NavigationHost

/** Pushes pages: the navigation host the app's routes are pushed on (ModalRouter's). */
object PushManager {

    @JvmStatic
    fun get(): NavigationHost = ModalRouter.getInstance()
}
