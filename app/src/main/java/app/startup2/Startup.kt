package app.startup2

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start-up work of the app. [tasks] run when the main process is created
 * (OnAppCreateContinuation); [deferred] wait until the user has confirmed the privacy policy
 * (OnPrivacyConfirmedContinuation), which also sets [initialized].
 */
object Startup {

    /** Run at app creation, in list order, each awaited before the next. */
    @JvmField
    val tasks: ArrayList<Initializer> = ArrayList()

    /** The same list as [tasks]. */
    @JvmField
    val initializers: ArrayList<Initializer> = tasks

    /** Run once the privacy policy is confirmed. */
    @JvmField
    val deferred: ArrayList<Initializer> = ArrayList()

    /** The same list as [deferred]. */
    @JvmField
    val pendingInitializers: ArrayList<Initializer> = deferred

    /** Set when the privacy-gated work has started. */
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
