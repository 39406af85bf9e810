package app.route

import app.navigation.NavigationHost
import app.navigation.Transition
import app.ui.base.BaseRouterActivity

/** The router of the app's host activity (the one it installs as ModalRouter's host). */
internal fun BaseRouterActivity.getAppRouter(): NavigationHost = getRouter()

/** Pushes [routePath] on top of the stack with the given enter/exit [transition]. */
internal fun NavigationHost.navigate(routePath: String, transition: Transition?) =
    pushRoute(routePath, null, null, transition)

/** The app's failure for this exception (app.api.toFailure's mapping). */
internal fun Exception.toFailure(): pub.fury.meta.Failure = app.api.toFailure(this)
