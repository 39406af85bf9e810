package app.pay.coins

import android.view.View
import com.kanyun.kace.AndroidExtensionsBase

/** The cached view lookup under the short name these pages call it by: the view with [id] in [owner]. */
internal fun <T : View> AndroidExtensionsBase.F(owner: AndroidExtensionsBase, id: Int): T = findViewByIdCached(owner, id)
