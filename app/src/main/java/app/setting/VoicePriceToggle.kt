/*
 * Saves the price type through saveManChargePrice, but only after the host page confirms it.
 */
package app.setting

import scope.task.LaunchScope

class VoicePriceToggle(private val host: PriceSettingPage, private val priceType: Int) {

    suspend operator fun invoke(scope: LaunchScope) {
        if (host.confirmChargePrice(priceType)) host.saveManChargePrice(priceType)
    }

}
