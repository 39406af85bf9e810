package ui

import android.content.Context
import app.permission.AppUiUtils

/** Shows [text] as a short toast from this context. */
fun Context.toast(text: String) = AppUiUtils.showToast(this, text)
