package app.assistant

import android.view.View
import app.view2.ViewLookup

/** The voice page's cached view lookup under the name the demo-text refresh calls it by. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View?> UploadVoicePage.findViewByIdCached(owner: ViewLookup, id: Int): T = findView<View>(owner, id) as T
