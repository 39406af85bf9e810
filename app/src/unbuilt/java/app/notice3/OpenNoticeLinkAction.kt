package app.notice3

import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity

/**
 * 跳转到通知链接对应的页面
 */
class OpenNoticeLinkAction(
    private val url: String,
    private val page: NoticePage
) {
    suspend operator fun invoke() {
        // The activity is passed only when it is a MainActivity, otherwise null.
        dispatchRoute(
            url,
            page.router,
            page.activity as? MainActivity
        )
    }
}
