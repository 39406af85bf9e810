/*
 * Fetches the demo voice slogan for the upload-voice-sign page and puts its text into the slogan
 * view. A failed call is reported through showFailure instead. Being suspend, it must be called
 * from a coroutine.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.widget.TextView
import app.api.callApiV2
import app.repository.VoiceSloganRepository
import app.result.Result
import location.showFailure

class RefreshVoiceSloganJob(
    private val page: UploadVoiceSignPage
) {
    suspend fun refreshTextSection() {
        val result = callApiV2(null) { c -> VoiceSloganRepository.fetchDemo(c) }
        if (result is Result.Success) {
            val resp = result.value
            val sloganView: TextView? = page.findViewByIdCached(page, R.id.tvSlogan)
            // If the slogan view is not found, the fetched text is dropped without notice.
            sloganView?.text = resp.text
        }

        if (result is Result.Error) {
            showFailure(result.error, false)
        }
    }


}
