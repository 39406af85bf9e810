/*
 * Picks the first route when the activity starts. With saved state, or with no current route, or
 * when splash is already in the router, it navigates to "splash" using fade transitions. Otherwise
 * it finishes host initialisation on MainActivity, but only once HostManager.serviceInfo is set.
 */
package app.route

import android.os.Bundle
import android.util.Log
import app.config.HostManager
import app.navigation.NavigationHost
import app.navigation.Transition
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay

suspend fun configRouteCoroutine(
    navHost: BaseRouterActivity,
    savedState: Bundle?,
    navigator: NavigationHost,
) {
    navHost.supportFragmentManager

    // restore from save state
    if (savedState != null) {
        // This branch ignores the router's current state and always goes to splash.
        Log.e("INIT1", "HomePage: " + navigator.getPage("home"))

        navigator.navigate(
            routePath = "splash",
            transition = Transition(Pair(R.anim.route_fade_in, R.anim.route_fade_out), Pair(R.anim.route_pop_fade_in, R.anim.route_fade_out)),
        )
        return
    }

    val appRouter = navHost.getAppRouter()
    val current = appRouter.current
    if (g_2.c) {
        Log.i("INIT", "current is ${current?.javaClass?.simpleName}")
    }

    // Waits 100 ms before navigating, which suspends this coroutine.
    if (current == null || appRouter.containsRoute("splash")) {
        delay(100)

        // 跳转到 splash 启动页
        navigator.navigate(
            routePath = "splash",
            transition = Transition(Pair(R.anim.route_fade_in, R.anim.route_fade_out), Pair(R.anim.route_pop_fade_in, R.anim.route_fade_out)),
        )
        return
    }

    // With no serviceInfo it returns without calling onHostInitFinished.
    if (HostManager.serviceInfo == null) return

    if (navHost is MainActivity) {
        navHost.onHostInitFinished()
    }
}
