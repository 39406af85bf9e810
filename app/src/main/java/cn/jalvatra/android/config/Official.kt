package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The app's own accounts, such as customer service. */
data class Official(
    @SerializedName("custom_service") val customService: CustomService? = null
)

/** The customer-service account users can chat with. */
data class CustomService(
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null
)
