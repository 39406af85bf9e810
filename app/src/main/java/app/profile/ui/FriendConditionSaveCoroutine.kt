package app.profile.ui

import android.widget.CompoundButton
import apiClient.ApiClient
import app.api.callSignResultOrErrorV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.AppUiUtils.showToastFromResource
import app.result.Result
import cn.jalvatra.android.R
import location.showFailure

/**
 * Sends "open" or "close". On error the switch goes back to its previous state, so the UI matches
 * the server.
 */
internal suspend fun ProfileEditPage.saveFriendCondition(checked: Boolean, switchButton: CompoundButton?) {
        LoadingDialog.show(ModalRouter.getInstance())
        val result = callSignResultOrErrorV2(null) { token ->
            ApiClient.updateFriendCondition(token, if (checked) "open" else "close")
        }
        if (result is Result.Error) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showFailure(result.error, false)
            switchButton?.isChecked = !checked
        }
        if (result is Result.Success) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            // The context is null once the page has detached, and the toast is skipped in that
            // case.
            context?.let {
                showToastFromResource(it, R.string.operation_success)
            }
        }
    }

/**
 * The friend-condition save as the task the switch listener (PermissionSwitchListener) launches
 * in the page's scope when the user presses the switch: [saveFriendCondition] with the new
 * [checked] state. The last constructor argument is the unused completion slot of its compiled form.
 */
class FriendConditionSaveCoroutine(
    private val page: ProfileEditPage,
    private val checked: Boolean,
    private val switchButton: CompoundButton?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        page.saveFriendCondition(checked, switchButton)
    }
}
