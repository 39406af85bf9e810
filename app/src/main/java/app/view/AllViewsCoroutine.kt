/*
 * Yields the given view, then every descendant when it is a view group.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

suspend fun SequenceScope<View>.AllViewsCoroutine(view: View) {
    yield(view)
    if (view is ViewGroup) yieldAll(view.descendants)
}
