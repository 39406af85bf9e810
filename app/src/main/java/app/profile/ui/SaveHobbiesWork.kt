/*
 * Sends the hobbies string to the server through callApiV2; on success the view model reloads
 * hobbies, and on error the failure is shown through showFailure.
 */
package app.profile.ui

import app.api.UserApi
import app.api.callApiV2
import app.result.Result
import location.showFailure

internal class SaveHobbiesWork(
  private val viewModel: ProfileEditViewModel,
  private val hobbies: String,
) {
  suspend fun invokeSuspend() {
    when (
      val result = callApiV2(
        null,
        call = { UserApi.saveHobbies(it, hobbies) }
      )
    ) {
      is Result.Success -> viewModel.loadHobbies()
      is Result.Error -> showFailure(result.error, false)
      else -> Unit
    }
  }
}
