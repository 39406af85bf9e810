package app.feed

import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem

/**
 * Routes the banner's click URL through the page's router.
 */
suspend fun bannerClickCoroutine(item: AdsItem, page: DiscoverFeedPage) {
    val clickUrl = item.clickUrl
    val router = page.router
    // as? gives null when the host activity is not a MainActivity, and that null is passed on.
    val activity = page.requireActivity() as? MainActivity
    dispatchRoute(clickUrl, router, activity)
}
