package app.ui4

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/**
 * Kotlin form of ViewAnimationsKt.applyPaddingListener: the block gets the view, the insets and
 * the padding the view had when the listener was installed, and returns the insets to pass on.
 */
fun ViewGroup.applyPaddingListener(block: (View, WindowInsetsCompat, RelativePadding) -> WindowInsetsCompat) {
    ViewAnimationsKt.applyPaddingListener(this, block)
}
