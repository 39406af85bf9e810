package cn.jalvatra.android.api.payment

import com.google.gson.annotations.SerializedName

/** The state of an order: true once it is paid. */
data class QueryInfo(
    @SerializedName("paid") val paid: Boolean = false
) {
    /** [paid] under the short name the order poll reads it by. */
    fun b(): Boolean = paid
}
