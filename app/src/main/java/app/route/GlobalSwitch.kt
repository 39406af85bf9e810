package app.route

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The global switch of the app config's extra info, set by SplashPage each time the config loads;
 * onChanged hears only real flips.
 */
object GlobalSwitch {
    val enabledFlag = AtomicBoolean(false)

    var onChanged: ((Boolean) -> Unit)? = null

    fun isEnabled(): Boolean = enabledFlag.get()
}
