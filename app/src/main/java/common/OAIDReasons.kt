package common

/**
 * Why the OAID could not be read, as OAIDFailure.reason: 1 timeout, 2 certificate missing or
 * refused, 3 device not supported, 4 SDK config file not loaded, 5 manufacturer not supported,
 * 6 SDK call error (OaidHelper maps the MSA SDK's return codes to these).
 */
object OAIDReasons {
    private val names = arrayOf(
        "TIMEOUT", "CERT_ERROR", "DEVICE_NOT_SUPPORTED",
        "LOAD_CONFIG_FAILED", "MANUFACTURER_NOT_SUPPORTED", "SDK_CALL_ERROR",
    )
    private val descriptions = arrayOf(
        "获取OAID超时", "OAID证书缺失或无效", "设备不支持OAID",
        "加载OAID配置文件失败", "厂商不支持OAID", "OAID SDK调用出错",
    )

    @JvmStatic
    fun isValid(reason: Int): Boolean = reason in 1..names.size

    @JvmStatic
    fun nameOf(reason: Int): String = names.getOrElse(reason - 1) { "UNKNOWN($reason)" }

    @JvmStatic
    fun descriptionOf(reason: Int): String = descriptions.getOrElse(reason - 1) { "未知原因($reason)" }

    /** The failure message OAIDFailure carries. */
    @JvmStatic
    fun messageFor(reason: Int): String = "get oaid failed: ${descriptionOf(reason)}"

    /** The reason as OAIDFailure.toString shows it. */
    @JvmStatic
    fun describe(reason: Int): String = nameOf(reason)
}
