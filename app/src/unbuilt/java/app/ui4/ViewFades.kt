package app.ui4

import android.view.View

/** Fades this view in with the default duration (see ViewAnimationsKt.fadeInDefault). */
fun View.fadeInDefault() = ViewAnimationsKt.fadeInDefault(this)

/** Fades this view out with the default duration (see ViewAnimationsKt.fadeOutDefault). */
fun View.fadeOutDefault() = ViewAnimationsKt.fadeOutDefault(this)
