package cn.jalvatra.android.api.profile

import com.google.gson.annotations.SerializedName

/** A group of occupations (left column of the occupation picker); [selected] marks the open one. */
data class OccupationTypeModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("sub_models") val subModels: List<OccupationSubModel>? = null,
    @JvmField @SerializedName("selected") var selected: Boolean = false
)
