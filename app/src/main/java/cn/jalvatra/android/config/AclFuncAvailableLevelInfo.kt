package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * The user level from which each function (ids 17 to 24 of AclInfo) opens, shown when the
 * user's level is too low.
 */
data class AclFuncAvailableLevelInfo(
    @SerializedName("func_17_level") val func17Level: Int = 0,
    @SerializedName("func_18_level") val func18Level: Int = 0,
    @SerializedName("func_19_level") val func19Level: Int = 0,
    @SerializedName("func_20_level") val func20Level: Int = 0,
    @SerializedName("func_21_level") val func21Level: Int = 0,
    @SerializedName("func_22_level") val func22Level: Int = 0,
    @SerializedName("func_23_level") val func23Level: Int = 0,
    @SerializedName("func_24_level") val func24Level: Int = 0
)
