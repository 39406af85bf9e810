// Stand-in for the kace runtime's AndroidExtensionsBase (com.kanyun.kace:kace-runtime, not served
// here; kace replaces kotlin-android-extensions' synthetic view lookups). Kotlin, so that the app's
// overrides `fun <T : View?> findViewByIdCached(owner, id): T` match it exactly.
package com.kanyun.kace

import android.view.View

interface AndroidExtensionsBase {
    fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T
}
