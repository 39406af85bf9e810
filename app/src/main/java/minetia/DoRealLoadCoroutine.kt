/*
 * Loads the next page for MineTiaViewModel and publishes it. On success the list is either
 * replaced or merged with the current rows; on error the failure is shown and stored in failure.
 * The closing helper wraps the call as a block for launch.
 */
package minetia
import kotlinx.coroutines.CoroutineScope

import app.result.Result
import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel
import location.addAllNoDuplicated
import location.showFailure

suspend fun MineTiaViewModel.doRealLoad(replace: Boolean) {
    // Asks for page + 1; page is not advanced before the request.
    val nextPage = page + 1
    val result = loadMineTia(nextPage)
    if (result is Result.Success) {
        val resp = result.value as WhoSeMeResp
        // Clears an earlier error so observers see the success.
        failure.setValue(null)
        val listData = mineTiaList
        if (replace) {
            listData.postValue(resp.list)
        } else {
            val list = listData.value as List<MineTiaModel>?
            val models = if (list != null) list.toMutableList() else ArrayList<MineTiaModel>()
            val newModels = resp.list
            addAllNoDuplicated(models, newModels ?: emptyList()) { sn }
            listData.postValue(models.toList())
        }
        if (!resp.hasMore()) {
            page = resp.page
        }
    }
    if (result is Result.Error) {
        val error = result.error
        showFailure(error, false)
        failure.setValue(error)
    }
}

/** The load as a coroutine block for viewModelScope.launch: [vm] loads its next page, replacing the list when [replace]. */
fun DoRealLoadCoroutine(vm: MineTiaViewModel, replace: Boolean): suspend CoroutineScope.() -> Unit = {
    vm.doRealLoad(replace)
}
