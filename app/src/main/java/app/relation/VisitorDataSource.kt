/*
 * Supplies pages of the visitor list: callApiV2 runs getVisitorList for the requested page and
 * provides the call's first argument.
 */
package app.relation

import app.api.callApiV2
import app.result.Result
import app.theme.ThemeApi
import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import minetia.MineTiaViewModel

class VisitorDataSource : MineTiaViewModel() {
    override suspend fun loadMineTia(page: Int): Result<WhoSeMeResp> {
        return callApiV2 {
            ThemeApi.getApi().getVisitorList(it, page, "", "")
        }
    }
}
