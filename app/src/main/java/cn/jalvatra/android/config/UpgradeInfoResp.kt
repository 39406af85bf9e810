package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * A newer version offered at start: where to download it, the web page to open instead, and
 * whether the user must upgrade before going on.
 */
data class UpgradeInfoResp(
    @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("land_page_url") val landPageUrl: String? = null,
    @SerializedName("is_force") val isForce: Boolean = false
)
