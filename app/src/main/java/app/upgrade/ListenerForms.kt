package app.upgrade

import app.lifecycle.ActivityLifecycleListener
import app.ui.base.BaseRouterActivity

/**
 * The form SplashPage tells the listeners with once the app's start-up work is done, before the
 * host [activity] goes on to boot: the listener's onPreResume (the listeners know the host from
 * their other callbacks).
 */
@Suppress("UNUSED_PARAMETER")
fun ActivityLifecycleListener.onPreResume(activity: BaseRouterActivity) = onPreResume()
