/*
 * Runs checkAuth on the home page's activity with PlaygroundUtils.checkoutActivities as its block.
 * It then enables RealTimePopUpController and asks it to dispatch pop-ups.
 */
package app.launcher

import android.util.Log
import app.auth.checkAuth
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController

// do playground_tab check in coroutine, then let the pop-up controller dispatch
suspend fun doPlaygroundCheck(homePage: HomePage) {
    checkAuth(homePage.requireActivity(), 48){
      PlaygroundUtils.checkoutActivities(homePage.requireContext())
    }.let{
        if (com.google.gson.internal.g_2.b) {
            Log.d("POPUP", "enable dispatch")
        }
        RealTimePopUpController.isEnabled = true
        RealTimePopUpController.dispatchPopUps()
    }
}
