/*
 * Holds a route string and an activity; dispatch takes the activity's router and passes all three
 * to dispatchRoute.
 */
package app.route

import app.ui.base.BaseRouterActivity

/**
 * 按路由地址分发跳转。
 */
class ModuleConfigRoute(
    private val route: String,
    private val navigator: BaseRouterActivity
){
    
    
    /**
     * 使用 [navigator] 的路由器分发 [route]
     */
    suspend fun dispatch() {
        val router = navigator.getRouter()
        dispatchRoute(
            route = route,
            router = router,
            navigator = navigator
        )
    }
}
