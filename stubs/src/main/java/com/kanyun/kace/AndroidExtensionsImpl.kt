// Stand-in for the kace runtime's AndroidExtensionsImpl (com.kanyun.kace:kace-runtime, not served
// here). Looks views up in the owner (Activity, Fragment's view, Dialog or View) and caches them by
// id; the cache is emptied when the owner's view or the owner itself is destroyed.
package com.kanyun.kace

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class AndroidExtensionsImpl : AndroidExtensionsBase {
    private var cachedViews: HashMap<Int, View>? = null
    private var registeredOwner: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        if (registeredOwner !== owner) register(owner)
        val views = cachedViews ?: HashMap<Int, View>().also { cachedViews = it }
        val view = views[id] ?: lookUp(owner, id)?.also { views[id] = it }
        return view as T
    }

    private fun register(owner: AndroidExtensionsBase) {
        registeredOwner = owner
        val clear: () -> Unit = { cachedViews?.clear() }
        when (owner) {
            is Fragment -> {
                owner.viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(`AndroidExtensionsFragment$1$1`(clear))
                }
                owner.lifecycle.addObserver(`AndroidExtensionsFragment$2`(clear))
            }
            is LifecycleOwner -> owner.lifecycle.addObserver(`AndroidExtensionsActivity$1`(clear, clear))
        }
    }

    private fun lookUp(owner: Any, id: Int): View? = when (owner) {
        is Activity -> owner.findViewById(id)
        is Fragment -> owner.view?.findViewById(id)
        is Dialog -> owner.findViewById(id)
        is View -> owner.findViewById(id)
        else -> throw UnsupportedOperationException("kace: unsupported owner $owner")
    }
}
