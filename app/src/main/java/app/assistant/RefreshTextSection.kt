package app.assistant

import cn.jalvatra.android.R
import android.widget.TextView
import app.api.callApiV2
import location.showFailure
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the demo text for [page]'s recording; launched as a coroutine block of the page. */
class RefreshTextSection(private val page: UploadVoicePage) : suspend (CoroutineScope) -> Unit {

  /** The form Java callers use: the trailing continuation slot is unused (null). */
  constructor(page: UploadVoicePage, completion: Continuation<*>?) : this(page)

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend fun invoke() {
    // Say-hi pages fetch the hi demo text and others fetch the reply demo text. A failure leaves
    // the current text as it is.
    val result = if (!page.isFromSayHi()) {
      callApiV2 { AssistantApi.get().getVoiceDemoText(it) }
    } else {
      callApiV2 { AssistantApi.get().getHiVoiceDemoText(it) }
    }
    if (result is Result.Success) {
      page.findViewByIdCached<TextView?>(page, R.id.fgTextSection)?.setText(result.value.content)
    }
    if (result is Result.Error) {
      showFailure(result.error, false)
    }
  }
}
