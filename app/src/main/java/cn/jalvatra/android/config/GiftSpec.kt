package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * A gift of the config's gift list: its id, name, price in diamonds, icon, the large image shown
 * when it is sent, and the serial number that ties a backpack gift to its spec.
 */
data class GiftSpec(
    @SerializedName("gift_id") val giftId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null
) {
    /** Same as [giftId]. */
    val id: String?
        get() = giftId

    /** Same as [icon]. */
    val iconUrl: String?
        get() = icon

    /** The large image, else the icon. */
    val image: String?
        get() = imageUrl ?: icon

    fun imageUrl(): String? = image

    /** [price] as the charge screen reads it: the diamonds (coins) one gift costs. */
    val coins: Int
        get() = price
}
