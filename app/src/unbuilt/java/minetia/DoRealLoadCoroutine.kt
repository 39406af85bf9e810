package minetia

import app.result.Result
import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel
import location.addAllNoDuplicated
import location.showFailure

suspend fun MineTiaViewModel.doRealLoad(replace: Boolean) {
    val nextPage = page + 1
    val result = loadMineTia(nextPage)
    if (result is Result.Success) {
        val resp = result.value as WhoSeMeResp
        // A successful load clears any failure left from an earlier attempt.
        failure.j(null)
        val listData = mineTiaList
        if (replace) {
            listData.k(resp.list)
        } else {
            val list = listData.d() as List<MineTiaModel>?
            val models = if (list != null) list.toMutableList() else ArrayList<MineTiaModel>()
            val newModels = resp.list
            // New items whose sn is already in the list are skipped. A null page adds nothing.
            addAllNoDuplicated(models, newModels ?: emptyList()) { sn }
            listData.k(models.toList())
        }
        if (!resp.hasMore()) {
            page = resp.page
        }
    }
    if (result is Result.Error) {
        val error = result.error
        showFailure(error, false)
        failure.j(error)
    }
}
