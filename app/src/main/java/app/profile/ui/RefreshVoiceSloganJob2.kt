/*
 * Reloads the titan profile and, on success only, publishes two things to the edit view model: the
 * auth status, and the voice slogan paired with its review status.
 */
package app.profile.ui

import app.api.callApiV2
import app.result.Result
import app.userdetail.UserApi
import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo

internal class RefreshVoiceSloganJob2(
    private val viewModel: ProfileEditViewModel
) {
    suspend fun run() {
        val result = callApiV2(null) {
            UserApi.getApi().getTitanProfile(it)
        }

        if (result is Result.Success) {
            viewModel.authInfo.value = result.value.authStatusInfo.status
            viewModel.voiceSlogan.value = VoiceSloganInfo(result.value.userInfo.voiceSlogan, result.value.userInfo.voiceSloganStatus)
        }
    }
}
