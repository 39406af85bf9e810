package app.profit

import android.content.Context
import androidx.fragment.app.Fragment
import app.permission.AppUiUtils

/** Shows [text] as a short toast (the balance checks of the exchange and withdraw pages). */
internal fun Context.toast(text: String) = AppUiUtils.showToast(this, text)

/** Shows [text] as a short toast in this page's context. */
internal fun Fragment.toast(text: String) = requireContext().toast(text)

/** Opens the exchange/withdraw result page [routeName] with its texts ([resultDomain]: desc_str, title_str, left_str). */
internal fun app.navigation.NavigationHost.showProfitResult(routeName: String, resultDomain: Map<String, Any?>) =
    navigate(routeName, resultDomain)
