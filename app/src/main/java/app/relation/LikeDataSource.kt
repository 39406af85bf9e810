/*
 * Supplies pages of the liked-users list: callApiV2 runs getLikeList for the requested page and
 * provides the call's first argument.
 */
package app.relation

import app.api.callApiV2
import app.relationship.ILikeViewModel
import app.result.Result
import app.theme.ThemeApi
import cn.jalvatra.android.api.user.UserInfoPageResp

class LikeDataSource : ILikeViewModel() {
    override suspend fun fetchPage(page: Int): Result<UserInfoPageResp> {
        return callApiV2 {
            ThemeApi.getApi().getLikeList(it, page, "", "")
        }
    }
}
