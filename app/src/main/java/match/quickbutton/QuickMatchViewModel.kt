/*
 * Supplies the quick-match card's nearby users by calling the theme API's radar endpoint with
 * scope "near" through callApiV2.
 */
package match.quickbutton

import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import app.api.callApiV2
import app.result.Result
import app.theme.ThemeApi
import lorsafen.LorsaFenViewModel

class QuickMatchViewModel : LorsaFenViewModel() {

    override suspend fun requestCityUsers(
        longitude: String,
        latitude: String,
    ): Result<CityUserInfoPageResp> {
        // Coordinates are passed as named arguments, so their order here does not matter.
        return callApiV2 {
            ThemeApi.getApi()
                .getRadar(
                    it,
                    latitude = latitude,
                    longitude = longitude,
                    scope = "near",
                )
        }
    }

}
