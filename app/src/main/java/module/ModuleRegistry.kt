package module

/**
 * The modules App registered at start-up, and the activity class that hosts the app's screens.
 */
object ModuleRegistry {
    var mainActivityClass: Class<*>? = null

    val modules: MutableList<Module> = ArrayList()
}
