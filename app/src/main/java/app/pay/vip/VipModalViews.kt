package app.pay.vip

import android.view.View

/** A view of the VIP modal's content by id, or null before the view exists or when absent. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View?> VipModal.findViewById(id: Int): T = view?.findViewById<View>(id) as T
