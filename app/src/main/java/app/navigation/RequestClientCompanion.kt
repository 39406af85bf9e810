package app.navigation

/**
 * The call flows' loading-state switch (app.payment.CallErrorToastFlow). The call screens show a
 * waiting state as the [route] "loading" pushed on the host (see CallUI / CallService); once a call
 * fails, setState ends that state: the host's stack is popped down to and including [route]
 * ([NavigationHost.NavigationHostDefaults.popTo]'s default, MatchMode.Inclusive), so the error is
 * shown over the screen the call started from.
 */
object RequestClientCompanion {

    @JvmStatic
    fun setState(host: NavigationHost, route: String) {
        NavigationHost.NavigationHostDefaults.popTo(host, route)
    }
}
