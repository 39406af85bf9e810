package views

import android.view.ViewGroup
import app.ui4.ViewAnimationsKt

/**
 * Pads the view group for the window insets through [block] (view, insets, the layout's own
 * padding), as app.ui4.ViewAnimationsKt.applyPaddingListener does.
 */
fun ViewGroup.applyPaddingListener(block: Function3<*, *, *, *>) =
    ViewAnimationsKt.applyPaddingListener(this, block)
