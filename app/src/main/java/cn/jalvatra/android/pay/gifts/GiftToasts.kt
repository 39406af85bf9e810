package cn.jalvatra.android.pay.gifts

import android.content.Context
import app.permission.AppUiUtils

/** Shows [text] as a short toast (the gift panel's recharge and send notices). */
internal fun Context.showToast(text: String) = AppUiUtils.showToast(this, text)

/** Shows the string [textRes] as a short toast. */
internal fun Context.showToast(textRes: Int) = AppUiUtils.showToastFromResource(this, textRes)

/** The gift's serial number (its "sn"), tracked with the gift send events. */
internal val cn.jalvatra.android.config.GiftSpec.sn: String?
    get() = serialNumber
