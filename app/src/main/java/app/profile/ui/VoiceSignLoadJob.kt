package app.profile.ui

import android.view.View
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/**
 * VoiceSignPage's load job: started once when its view is created and again by its refresh button
 * (VoiceSignSubmitAction); it fetches a sample text to read aloud and shows it (see
 * RefreshVoiceSloganJob). [completion] is the unused continuation slot of the coroutine form its
 * callers build it in.
 */
class VoiceSignLoadJob(
    private val page: VoiceSignPage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        RefreshVoiceSloganJob(page).refreshTextSection()
    }
}

/** The page's view lookup under the name the Kotlin jobs use (VoiceSignPage looks its views up through ViewLookup). */
fun <T : View> VoiceSignPage.findViewByIdCached(owner: VoiceSignPage, id: Int): T? = owner.findView(owner, id)
