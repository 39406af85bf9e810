package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The shop: gifts, ways to pay, and the products (diamond packs) with their categories. */
data class ShopConf(
    @SerializedName("gifts") val gifts: List<GiftSpec>? = null,
    @SerializedName("payments") val payments: List<PaymentInfo>? = null,
    @SerializedName("products") val products: ShopProducts? = null
)

/** The products of the shop and the categories they are shown under. */
data class ShopProducts(
    @SerializedName("list") val list: List<CoinSpec>? = null,
    @SerializedName("categories") val categories: List<String>? = null
)
