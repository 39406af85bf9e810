package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * A VIP plan of the shop: [sn] identifies it in the charge request; [title], [subtitle], the
 * price texts, the rewards and the discount (0 when there is none) fill its card; [selected]
 * marks the plan chosen first.
 */
data class VipSpec(
    @SerializedName("sn") val sn: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("amount") val amount: Float = 0f,
    @SerializedName("price_text") val priceText: String? = null,
    @SerializedName("original_price") val originalPrice: String? = null,
    @SerializedName("discount") val discount: Float = 0f,
    @SerializedName("discount_price_text") val discountPriceText: String? = null,
    @SerializedName("free_price_text") val freePriceText: String? = null,
    @SerializedName("save_text") val saveText: String? = null,
    @SerializedName("rewards") val rewards: String? = null,
    @SerializedName("rewards_tip") val rewardsTip: String? = null,
    @SerializedName("show_discount_timer") val showDiscountTimer: Boolean = false,
    @SerializedName("selected") val selected: Boolean = false
) {
    /** Same as [discount]. */
    val discountRate: Float
        get() = discount

    /** True when the card shows the discount's countdown. */
    fun hasCountdown(): Boolean = showDiscountTimer

    /**
     * [amount] (yuan) under the short name the pay flow and the VIP sheet read it by: the sheet
     * lists only plans priced above 0.
     */
    fun h(): Float = amount

    /** [selected] under the short name the VIP sheet reads it by. */
    fun m(): Boolean = selected

    /** [sn] under the short name the pay flow reads it by. */
    fun n(): String? = sn

    /** [selected] as the VIP sheet reads it: the plan chosen when nothing else is. */
    val defaultSelected: Boolean
        get() = selected

    /** [selected] as the VIP page reads it. */
    val isDefault: Boolean
        get() = selected
}
