package cn.jalvatra.android.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A way to pay offered by the shop config: its [code] names the channel ("alipay", "alipay_h5",
 * "wxpay", "wxpay_h5", see app.payment.PaymentChannelsKt), [name] and [icon] label the button.
 * The parcel layout is code, name, icon.
 */
data class PaymentInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null
) : Parcelable {

    /** The channel code under the name the pay flows read. */
    val channelCode: String? get() = code

    /** The channel code as the Java pay helpers read it (PaymentChannelsKt). */
    fun c(): String? = code

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo =
                PaymentInfo(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
        }
    }
}
