@file:JvmName("ViewFades")

package app.ui4

import android.view.View

// ViewAnimationsKt's default fades in the form Kotlin callers use them: view.fadeInDefault().

/** Shows the view with a 300 ms fade-in (nothing when it is visible already). */
fun View?.fadeInDefault() = ViewAnimationsKt.fadeInDefault(this)

/** Fades the view out over 300 ms and hides it (nothing when it is gone already). */
fun View?.fadeOutDefault() = ViewAnimationsKt.fadeOutDefault(this)
