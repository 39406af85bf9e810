/*
 * Shows the purchase-success toast, waits 500 ms, then publishes a true result to the page.
 */
package app.pay.vip

import cn.jalvatra.android.R
import location.showResToast
import kotlinx.coroutines.delay

suspend fun paymentToastCoroutine(page: VipPage) {
    showResToast(R.string.buy_success_refresh)
    delay(500)
    page.publishResult(true)
}
