package app.attribution.huawei

/**
 * 华为应用市场归因信息
 */
internal data class HuaweiAttributionInfo(
    val trackId: String,
    val enterTime: String,
    val downloadTime: String
)
