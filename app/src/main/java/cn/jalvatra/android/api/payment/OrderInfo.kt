package cn.jalvatra.android.api.payment

import com.google.gson.annotations.SerializedName

/** A new order: its id, its serial number for the payment SDK, and the amount to pay (yuan). */
data class OrderInfo(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_sn") val orderSn: String? = null,
    @SerializedName("amount") val amount: String? = null
) {
    /** [amount] under the short name the pay flow reads it by. */
    fun b(): String? = amount

    /** [orderId] under the short name the pay flow reads it by. */
    fun c(): String? = orderId
}
