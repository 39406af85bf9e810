package app.permission

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

// AppUiUtils' helpers in the extension forms Kotlin pages import.

/** The fragment's class name, as logs tag it (AppUiUtils.getFragmentSimpleName). */
fun Fragment.getFragmentSimpleName(): String = AppUiUtils.getFragmentSimpleName(this)

/** Shows the error text [res] as a toast. */
fun Context.showErrorTip(@StringRes res: Int) = AppUiUtils.showToastFromResource(this, res)

/** Shows [text] as a short toast. */
fun Context.toast(text: String) = AppUiUtils.showToast(this, text)
