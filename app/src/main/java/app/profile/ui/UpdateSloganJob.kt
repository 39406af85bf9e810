/*
 * Saves a new slogan. It first writes the slogan into the cached user info, so the page shows it
 * at once. It then sends it to the server, with the request built by ModifySloganCoroutine.
 * Success shows a toast on the slogan layout's context, and an error goes to the shared failure
 * display.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.widget.LinearLayout
import app.api.callApiV2
import app.result.Result
import app.permission.AppUiUtils
import location.AppUtilsKt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateSloganJob(
    private val page: ProfileEditPage,
    private val slogan: String,
    private val sloganLayout: LinearLayout
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the upload handler (AvatarUploadHandler) launches it in: the last argument is the
     * unused completion slot of the compiled task.
     */
    constructor(page: ProfileEditPage, slogan: String, sloganLayout: LinearLayout, completion: Continuation<*>?) :
        this(page, slogan, sloganLayout)

    /**
     * Being a suspend function of a CoroutineScope lets the job be passed where a launchable block
     * is expected. Invoking it just runs the job.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val viewModel = page.editViewModel
        val currentUserInfo = viewModel.userInfo.value
        // With no cached user info, the local update is skipped, but the request is still sent.
        if (currentUserInfo != null) {
            viewModel.userInfo.value = currentUserInfo.copy(slogan = slogan)
        }

        val result = callApiV2(null, ModifySloganCoroutine(slogan))
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(sloganLayout.context, R.string.modify_slogan_success);
        }

        if (result is Result.Error) {
            AppUtilsKt.showFailure(result.error, false)
        }
    }
}
