package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The shop: gifts, ways to pay, and the products (diamond packs) with their categories. */
data class ShopConf(
    @SerializedName("gifts") val gifts: List<GiftSpec>? = null,
    @SerializedName("payments") val payments: List<PaymentInfo>? = null,
    @SerializedName("products") val products: ShopProducts? = null,
    /** The phone-fee recharge offer shown before the VIP sheet closes (null when none runs). */
    @SerializedName("phone_recharge_config") val phoneRechargeConfig: VipPhoneRechargeConfig? = null
) {
    /** [products] under the short name the pay flow reads it by. */
    fun e(): ShopProducts? = products
}

/**
 * The products of the shop: diamond packs (the shop's own list and the extra packs merged into it
 * by sn) and VIP plans (the categories shown first, then the other plans).
 */
data class ShopProducts(
    @SerializedName("extra_coins") val extraCoins: List<CoinSpec>? = null,
    @SerializedName("coins") val coins: List<CoinSpec>? = null,
    @SerializedName("vip_categories") val vipCategories: List<VipSpec>? = null,
    @SerializedName("vips") val vips: List<VipSpec>? = null
) {
    /** [extraCoins] under the short name the pay flow reads it by. */
    fun b(): List<CoinSpec>? = extraCoins

    /** [vips] under the short name the pay flow reads it by. */
    fun e(): List<VipSpec>? = vips
}
