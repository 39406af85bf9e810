package app.view2

import android.view.View

/** Looks up a view by id with this owner as thisRef (the one-argument form the pages use). */
fun <T : View> ViewLookup.findView(id: Int): T = findView(this, id)

/** The cached lookup under the name some pages give it: the view with [id] in [owner]. */
fun <T : View> ViewLookup.findCachedView(owner: ViewLookup, id: Int): T = findView(owner, id)
