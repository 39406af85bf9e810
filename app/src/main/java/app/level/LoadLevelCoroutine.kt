/*
 * Fetches level detail; success stores the model in levelData, an error is shown as a failure, and
 * other results change nothing.
 */
package app.level

import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.kingkong.me.level.LevelPageModal
import location.showFailure
import pub.fury.network.http.Resp

suspend fun loadLevelCoroutine(viewModel: LevelViewModel) {
    val result: Result<LevelPageModal> = callApiV2(null) { sid ->
        LevelApi.getApi().getLevelDetail(sid)
    }
    if (result is Result.Success) {
        viewModel.levelData.value = result.value
    }
    if (result is Result.Error) {
        result.error.showFailure(false)
    }
}
