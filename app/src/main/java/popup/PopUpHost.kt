package popup

import cn.jalvatra.android.features.alert.helper.RealTimePopUpController

/**
 * Follows the call-in-progress flag for the pop-up queue: pop-ups that waited while a call ran are
 * dispatched once it has ended ([inCall] false).
 */
fun PopUpHost(inCall: Boolean?) {
    if (inCall != true) {
        RealTimePopUpController.dispatchPopUps()
    }
}
