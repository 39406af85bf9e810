package app.ext

import android.content.Context
import app.permission.AppUiUtils

/** Shows [text] as a short toast in this context (AppUiUtils.showToast). */
fun Context.showToast(text: String) = AppUiUtils.showToast(this, text)
