package cn.jalvatra.android.api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One kind of gift a user has received, as the user detail's "gift_list" carries it: the gift
 * (same keys as GiftSpec) and how many of it arrived. The parcel layout is giftId, name, icon,
 * then count.
 */
data class GiftRecord(
    @SerializedName("gift_id") val giftId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("count") val count: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(giftId)
        out.writeString(name)
        out.writeString(icon)
        out.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftRecord> = object : Parcelable.Creator<GiftRecord> {
            override fun createFromParcel(parcel: Parcel): GiftRecord =
                GiftRecord(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

            override fun newArray(size: Int): Array<GiftRecord?> = arrayOfNulls(size)
        }
    }
}
