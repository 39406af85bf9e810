/*
 * Loads the occupation types, shows a failure message on error and, on success, publishes the list
 * to the occupation view model.
 */
package app.profile.ui

import app.api.callApiV2
import app.remote.OccupationApi
import app.result.Result
import location.AppUtilsKt

internal class RefreshOccupationJob(
    private val viewModel: OccupationViewModel
) {
    suspend fun run() {
        val result = callApiV2(null) {
            OccupationApi.getOccupations(it)
        }

        if (result is Result.Error) {
            AppUtilsKt.showFailure(result.error, false)
        }

        if (result is Result.Success) {
            // A null list from the server becomes an empty list, so observers never receive null.
            viewModel.occupations.value = result.value.occupationTypes.orEmpty()
        }
    }
}
