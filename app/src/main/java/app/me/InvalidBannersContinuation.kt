package app.me

import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem
import app.route.dispatchRoute

/**
 * Routes to the click target of the given banner item.
 */
suspend fun MePage.invalidBanners(item: AdsItem) {
    // The activity argument is null when T() is not a MainActivity.
    dispatchRoute(
        item.getClickUrl(),
        router,
        activity as? MainActivity
    )
}
