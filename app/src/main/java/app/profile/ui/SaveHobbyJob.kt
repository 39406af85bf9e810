/*
 * Edits one hobby group. The job finds the group, opens the property editor with its options,
 * waits for the edited selection and passes the result to the view model.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.util.Log
import app.navigation.ModalRouter
import app.permission.AppUiUtils

internal class SaveHobbyJob(
    private val page: ProfileEditPage,
    private val hobbyId: String
) {
    suspend fun run() {
        // The id is matched against hobby ids first. If none matches, it is tried as a hobby name.
        val hobby = page.editViewModel.hobbies?.find { it.id == hobbyId }
            ?: page.editViewModel.hobbies?.find { it.name == hobbyId }

        val optionList = hobby?.items?.map { it.name }
        val source      = hobby?.title.orEmpty()

        // A missing group, or a group with no items, shows a toast and stops before the editor
        // opens.
        if (optionList.isNullOrEmpty()) {
            AppUiUtils.showToastFromResource(page.requireContext(), R.string.empty_hobby_data)
            return
        }

        // Opens the property editor and waits for the edited selection
        val updatedList = ModalRouter.getInstance().pushAsync<List<String>>("editOneProperty") {
            put("title", source)
            put("data", optionList)
        } ?: return

        if (com.google.gson.internal.g_2.b) Log.d("PROFILE_EDIT", "new hobbies -> $updatedList")
        page.editViewModel.updateHobby(hobbyId, updatedList)
    }
}
