// Stand-in for the kace runtime's AndroidExtensionsBase (com.kanyun.kace:kace-runtime, not served
// here; kace replaces kotlin-android-extensions' synthetic view lookups). Kotlin, so that the app's
// overrides (returning T or T?) match it.
package com.kanyun.kace

import android.view.View

interface AndroidExtensionsBase {
    fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T?
}
