package cn.jalvatra.android.api.profile

import com.google.gson.annotations.SerializedName

/** One occupation of a group (right column of the occupation picker). */
data class OccupationSubModel(
    @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("selected") var selected: Boolean = false
)
