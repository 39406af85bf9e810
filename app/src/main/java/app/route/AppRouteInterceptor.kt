/*
 * Sends navigation to an "A" variant of a route (the path with "A" appended) when
 * IntegralDetailPage.isVariantEnabled() is true and the NavigationController has that variant
 * registered. A null result from the nullable methods means this navigator declines, so the
 * controller decides without it. canHandle and isRouteValid accept a path if either the variant or
 * the base path qualifies. resolveRoute and createStack rewrite the destination to the variant and
 * pass the work back to the controller. handleRouteList goes the other way: when no stack entry
 * matches, it maps variant entries back to base paths and dispatches NavigateToStack to the last
 * one that matches.
 */
package app.route

import androidx.fragment.app.Fragment
import app.fragmentstack.FragmentRouter
import app.navigation.ModalStack
import app.navigation.NoRouteFoundStack
import app.navigation.PageHostStack
import app.navigation.PageStack
import app.navigation.StackEntry
import app.navigation2.CreateStackReq
import app.navigation2.NavigationController
import app.navigation2.Navigator
import app.navigation2.RefreshStackReq
import routing.ParseResult

/**
 * 实现A/B
 * 一个路由地址配置两套不同的页面 比如 /order/detail 和 /order/detailA
 * 当matcher返回/order/detail的时候 实际使用的是 /order/detailA
 */
internal object AppRouteInterceptor : Navigator {
    /**
     * Declines with null when the variant is off or "${path}A" is not registered; otherwise true
     * if either form has a route, e.g. "/order/detail" checks "/order/detailA" and then
     * "/order/detail".
     */
    override fun canHandle(path: String, context: NavigationController): Boolean? {
        if (!IntegralDetailPage.isVariantEnabled()) return null
        if (!context.isRegistered("${path}A")) return null
        return context.hasRoute("${path}A") || context.hasRoute(path)
    }

    /**
     * Uses the same gating as canHandle, but asks isAvailable instead of hasRoute.
     */
    override fun isRouteValid(path: String, context: NavigationController): Boolean? {
        if (!IntegralDetailPage.isVariantEnabled()) return null
        if (!context.isRegistered("${path}A")) return null
        return context.isAvailable("${path}A") || context.isAvailable(path)
    }

    override fun registerRoute(path: String, context: NavigationController) {

    }

    override fun setRoutes(stacks: List<*>, context: FragmentRouter) {

    }

    override fun refreshStack(stacks: RefreshStackReq<*>, context: FragmentRouter) {

    }

    override fun applyStack(stack: StackEntry<*>, router: FragmentRouter) {

    }

    override fun navigateTo(destination: String, context: FragmentRouter) {

    }


    override fun resolveRoute(path: String, params: Map<String, String>?, context: NavigationController): Map<String, Any>? {
        if (!IntegralDetailPage.isVariantEnabled()) return null
        // Only the last parsed segment is switched, at its last occurrence before any query, e.g.
        // "/order/detail?id=1" becomes "/order/detailA?id=1".
        val fullPath = context.parse(path).lastOrNull()?.path ?: return null
        return if (context.isRegistered("${fullPath}A")) {
            // The search for fullPath starts at queryStart - fullPath.length, so any match must
            // end at or before the '?'. For "/order/detail?id=1" that is 13 - 13 = 0, giving index
            // 0. If no such match exists, index is -1 and the path is resolved unchanged.
            val queryStart = path.indexOf('?').let { if (it < 0) path.length else it }
            val index = path.lastIndexOf(fullPath, queryStart - fullPath.length)
            val aPath = if (index < 0) path else path.replaceRange(index, index + fullPath.length, "${fullPath}A")
            context.resolveRouteParams(aPath, params)
        } else {
            null
        }
    }

    override fun <T : Fragment> createStack(
        parseResult: CreateStackReq<T>,
        context: NavigationController
    ): StackEntry<*>? {
        // replace swaps every occurrence of the base path in the destination, not only the last
        // one. first then requires a parsed segment whose path equals the variant path; if there
        // is none it throws NoSuchElementException, and this happens before the registration
        // check.
        val fullPath = parseResult.parseResult.path
        val fullPathWith = "${fullPath}A"
        val req = parseResult.routeReq
        val aPathResArray = context.parse(req.destination.replace(fullPath, fullPathWith))
        @Suppress("UNCHECKED_CAST")
        val aPathRes = aPathResArray.first { it.path == fullPathWith } as ParseResult<T>
        return if (context.isRegistered(fullPathWith) && IntegralDetailPage.isVariantEnabled()) {
            context.buildStack(CreateStackReq(aPathRes, req))
        } else {
            null
        }
    }

    /**
     * Both casts are unchecked, so an element or predicate of another type only fails later, when
     * it is used inside handleStacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleRouteList(stacks: ArrayList<*>, match: Function1<*, *>, context: NavigationController): Boolean? =
        handleStacks(stacks as ArrayList<StackEntry<*>>, match as (StackEntry<*>?) -> Boolean, context)

    /**
     * Returns null when the variant is off. It returns false when some entry already matches, and
     * true after dispatching NavigateToStack to a rewritten entry. It returns null again when
     * neither the original entries nor the rewritten ones match.
     */
    private fun handleStacks(stacks: ArrayList<StackEntry<*>>, match: (entry: StackEntry<*>?) -> Boolean, context: NavigationController): Boolean? {
        if (!IntegralDetailPage.isVariantEnabled()) return null
        val lastRoute = stacks.findLast(match)
        if (lastRoute == null) {
            // 说明路由表中没有当前匹配的页面 判断最后一页是不是也找不到 要兼容A和B
            val newRoutes = stacks.mapNotNull {
                // Only entries ending in "A" whose base path is registered are rewritten. For
                // example, PageStack "/order/detailA" becomes PageStack "/order/detail" with the
                // same route and args. Every other entry is left out of newRoutes.
                if (it.path.endsWith("A") && context.isRegistered(it.path.removeSuffix("A"))) {

                    val fullPath = it.path.removeSuffix("A")
                    when (it) {
                        is PageStack -> PageStack(fullPath = fullPath, route = it.route, args = it.args)
                        is ModalStack -> ModalStack(fullPath = fullPath, route = it.route, args = it.args)
                        is PageHostStack -> PageHostStack(
                            fullPath = fullPath,
                            route = it.route,
                            args = it.args,
                            subRoutes = it.subRoutes
                        )

                        is NoRouteFoundStack -> it
                        // Any other kind of entry has no base form to go back to: it is dropped.
                        else -> null
                    }
                } else {
                    null
                }
            }
            // Uses the last match in list order, the same rule findLast applied to the original
            // stacks.
            val newLastRoute = newRoutes.findLast(match)
            if (newLastRoute == null) {
                return null
            } else {
                val target = newLastRoute
                context.dispatch(NavigateToStack(target))
                return true
            }
        }
        return false
    }
}
