/*
 * Sends a tapped keyword's path to dispatchRoute with the fragment's router; a host that is not a
 * MainActivity is passed as null.
 */
package app.profit

import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.features.session.notice.ClickKeyWords

suspend fun keywordClickJob(
    model: ClickKeyWords,
    page: IntegralFragment,
) {
    // 按关键词的路径进行路由跳转
    dispatchRoute(model.path, page.router, page.activity as? MainActivity)
}
