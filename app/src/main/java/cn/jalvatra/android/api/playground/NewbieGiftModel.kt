package cn.jalvatra.android.api.playground

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One newbie reward of the playground dashboard, as the reward dialog shows it: its [icon] and
 * [name]. The parcel layout is icon, name.
 */
data class NewbieGiftModel(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewbieGiftModel> = object : Parcelable.Creator<NewbieGiftModel> {
            override fun createFromParcel(parcel: Parcel): NewbieGiftModel =
                NewbieGiftModel(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<NewbieGiftModel?> = arrayOfNulls(size)
        }
    }
}
