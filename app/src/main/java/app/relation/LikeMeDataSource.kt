/*
 * Supplies pages of the who-likes-me list: callApiV2 runs getLikeMeList for the requested page and
 * provides the call's first argument.
 */
package app.relation

import app.api.callApiV2
import app.relationship.WhoLikeMeViewModel
import app.result.Result
import app.theme.ThemeApi
import cn.jalvatra.android.api.user.UserInfoPageResp

class LikeMeDataSource : WhoLikeMeViewModel() {
    override suspend fun fetchPage(page: Int): Result<UserInfoPageResp> {
        return callApiV2 {
            ThemeApi.getApi().getLikeMeList(it, page, "", "")
        }
    }
}
