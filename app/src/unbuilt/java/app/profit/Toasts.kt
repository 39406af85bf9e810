package app.profit

import android.content.Context
import androidx.fragment.app.Fragment
import app.permission.AppUiUtils

/** Shows [text] as a short toast (the balance checks of the exchange and withdraw pages). */
internal fun Context.toast(text: String) = AppUiUtils.showToast(this, text)

/** Shows [text] as a short toast in this page's context. */
internal fun Fragment.toast(text: String) = requireContext().toast(text)
