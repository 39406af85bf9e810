package app.payment

import app.config.ConfigManager
import app.wxpay.WxApi
import cn.jalvatra.android.config.PaymentInfo
import com.blankj.utilcode.util.Utils

/**
 * Readies this channel's SDK before [BuyProductFlow] hands the order to its handler: the native
 * WeChat channel ("wxpay") needs the WeChat API registered with the app id (normally done at
 * start-up; done here when that was skipped or failed). Other channels need nothing.
 */
fun PaymentInfo.prepare() {
    if (code != "wxpay" || WxApi.registered) {
        return
    }
    if (WxApi.appId == null) {
        WxApi.appId = ConfigManager.weChatAppId ?: return
    }
    WxApi.registerApi(Utils.getApp())
}
