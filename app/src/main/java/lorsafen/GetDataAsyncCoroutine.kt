/*
 * Loads nearby city users for the view model's coordinates. Missing coordinates become empty
 * strings. On success the user list is posted to listHeaderData; on error a failure message is
 * shown.
 */
package lorsafen

import location.showFailure
import app.result.Result

class GetDataAsyncCoroutine(private val viewModel: LorsaFenViewModel) {
    suspend fun run() {
        val longitude = viewModel.longitude ?: ""
        val latitude = viewModel.latitude ?: ""
        val result = viewModel.requestCityUsers(longitude, latitude)
        if (result is Result.Success) {
            viewModel.listHeaderData.postValue(result.value.userList)
        }
        if (result is Result.Error) {
            showFailure(result.error, false)
        }
    }
}
