/*
 * Shows the report-user dialog after an auth check, passing the feed author's nickname (empty if
 * null) and user id.
 */
package app.feed

import app.auth.checkAuth
import app.dialog.reportUser
import app.navigation.ModalRouter
import cn.jalvatra.android.features.kingkong.feed.FeedsModel

suspend fun DiscoverFeedPage.moreActionJob(model: FeedsModel) {
    checkAuth(requireActivity(), 38) {
        ModalRouter.getInstance().reportUser(model.userInfo.nickname ?: "", model.userInfo.userId)
    }
}
