package cn.jalvatra.android

import app.navigation.NavigationHost

/**
 * Finishes setting up the shared router once the activity has wired everything: the router's
 * close() step installs its route interceptor (the A/B page variants, see AppRouteInterceptor).
 */
fun NavigationHost.initialize() = close()
