package app.view

import android.view.View

/**
 * Sets [block] as the click action, ignoring further taps for 500 ms after one (the same
 * debounce the app's click listeners use).
 */
fun View.setOnSingleClickListener(block: (View) -> Unit) {
    setOnClickListener { v ->
        v.isClickable = false
        block(v)
        v.postDelayed({ v.isClickable = true }, 500L)
    }
}
