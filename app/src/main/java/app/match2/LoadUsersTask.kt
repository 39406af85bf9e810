/*
 * Fetches city users through MatchApi inside callApiV2 and puts them into the view model's users.
 * On an error it clears the list and shows the failure.
 */
package app.match2

import app.api.callApiV2
import app.match.MatchApi
import app.result.Result
import location.showFailure

internal class LoadUsersTask(
  private val viewModel: HumanMatchViewModel
) {
  suspend fun run() {
    val result = callApiV2(null) { sid: String ->
      MatchApi.get().fetchCityUsers(sid, 1, "", "")
    }
    if (result is Result.Success) {
      viewModel.users.setValue(result.value.userList)
    }
    if (result is Result.Error) {
      val failure = result.error
      // Observers then see an empty list instead of the earlier candidates.
      viewModel.users.setValue(emptyList())
      showFailure(failure, false)
    }
  }
}
