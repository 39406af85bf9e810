/*
 * Reloads the titan profile for the current session and, on success only, copies the user's
 * emotion Q&A into the edit view model.
 */
package app.profile.ui

import app.api.callApiV2
import app.result.Result
import app.userdetail.UserApi

internal class RefreshEmotionQaJob(
    private val viewModel: ProfileEditViewModel
) {
    suspend fun run() {
        val result = callApiV2(null) {
            UserApi.getApi().getTitanProfile(it)
        }

        if (result is Result.Success) {
            viewModel.emotionalQa.value = result.value.userInfo.emotionQa
        }
    }
}
