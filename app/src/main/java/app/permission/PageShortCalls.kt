package app.permission

import android.content.Context

// AppUiUtils' toast and the log tag under the top-level names Kotlin pages import from this package.

/** Shows [text] as a short toast (nothing without a context); see AppUiUtils.showToast. */
fun showToast(context: Context?, text: String) = AppUiUtils.showToast(context, text)

/** The log tag for [owner]: its class's simple name. */
fun tagOf(owner: Any): String = logging.tagOf(owner)
