package app.permission

import android.content.Context
import androidx.fragment.app.Fragment

// AppUiUtils' helpers in the extension forms Kotlin pages import.

/** The fragment's class name, as logs tag it (AppUiUtils.getFragmentSimpleName). */
fun Fragment.getFragmentSimpleName(): String = AppUiUtils.getFragmentSimpleName(this)

/** Shows [text] as a short toast. */
fun Context.toast(text: String) = AppUiUtils.showToast(this, text)
