package main

import android.os.Build
import app.holder.ListenerHolder
import app.ids.UuidHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils

/**
 * The device info the IM client sends when it signs in (ImMiscConfig's deviceInfoProvider, read by
 * im.client.AuthCoroutine into UserAuthRequest.device_info): a JSON object built afresh on every
 * call.
 */
object MiscFlagProvider : () -> String {
    override fun invoke(): String {
        val info = LinkedHashMap<String, Any?>()
        info["uuid"] = UuidHelper.getUuid()
        info["channel"] = ListenerHolder.provider?.id
        info["appVersion"] = AppUtils.getAppVersionName()
        info["appVersionCode"] = AppUtils.getAppVersionCode()
        info["platform"] = "android"
        info["osVersion"] = Build.VERSION.RELEASE
        info["sdkVersion"] = Build.VERSION.SDK_INT
        info["brand"] = Build.BRAND
        info["model"] = Build.MODEL
        info["manufacturer"] = Build.MANUFACTURER
        return GsonUtils.toJson(info)
    }
}
