package cn.jalvatra.android.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The phone-credit offer for VIP buyers: its picture and text (HTML), how long its countdown runs
 * and how long to wait before offering it again, in minutes.
 */
data class VipPhoneRechargeConfig(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("content_html") val contentHtml: String? = null,
    @SerializedName("countdown_minutes") val countdownMinutes: Int = 0,
    @SerializedName("interval_minutes") val intervalMinutes: Int = 0
) : Parcelable {
    // It travels as the "config" argument of the phone recharge block; the parcel layout follows
    // the constructor.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(contentHtml)
        out.writeInt(countdownMinutes)
        out.writeInt(intervalMinutes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPhoneRechargeConfig> = object : Parcelable.Creator<VipPhoneRechargeConfig> {
            override fun createFromParcel(parcel: Parcel): VipPhoneRechargeConfig = VipPhoneRechargeConfig(
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<VipPhoneRechargeConfig?> = arrayOfNulls(size)
        }
    }
}
