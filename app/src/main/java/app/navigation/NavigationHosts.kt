package app.navigation

/**
 * The host screens navigate with (the router installed in ModalRouter), from any screen or task
 * scope: `navigationHost().navigate(...)`, `page.navigationHost()`.
 */
fun Any?.navigationHost(): NavigationHost = ModalRouter.getInstance()
