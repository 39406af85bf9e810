/*
 * Fetches the user's profile and copies its parts into the view model's fields. Any non-Success
 * result leaves every field unchanged. Hobbies are built by merging the editable interest list
 * into the user's own hobby list.
 */
package app.profile.ui

import app.api.callApiV2
import app.result.Result
import app.userdetail.UserApi
import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo

class ProfileLoadJob(
    private val viewModel: ProfileEditViewModel
) {
    suspend fun load() {
        val result = callApiV2(null) {
            UserApi.getApi().getTitanProfile(it)
        }
        (result as? Result.Success)?.value?.let {
            viewModel.apply {
                userInfo.value = it.userInfo
                tagsLive.value = it.userInfo.tags
                photos.value = it.photoList
                emotionalQa.value = it.userInfo.emotionalQa
                // Assigned directly rather than through .value, unlike the other fields.
                hobbies = it.interestListForEdit
                userSetting.value = it.userInfo.setting
                authInfo.value = it.authStatusInfo.status
                voiceSlogan.value = VoiceSloganInfo(
                    path = it.userInfo.voiceUrl,
                    timeLen = it.userInfo.voiceTimeLength
                )
                // Merge the editable interest list into the user's hobbies, skipping ids already present
                val selectedIds = ArrayList(it.userInfo.hobbyList ?: arrayListOf())
                it.interestListForEdit?.let { interestList ->
                    interestList.forEach { item ->
                        val f = selectedIds.firstOrNull { id ->
                            id.id == item.id
                        }
                        if (f == null) {
                            selectedIds.add(item)
                        }
                    }
                }
                hobbiesLive.value = selectedIds
            }
        }
    }
}
