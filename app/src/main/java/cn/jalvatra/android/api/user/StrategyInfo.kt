package cn.jalvatra.android.api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The profile response's "strategy" block: server-side switches for the current user.
 * needShowRecommend turns the recommend (say-hi) list on. The parcel holds the flag as an int.
 */
data class StrategyInfo(
    @SerializedName("need_show_recommend") val needShowRecommend: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (needShowRecommend) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategyInfo> = object : Parcelable.Creator<StrategyInfo> {
            override fun createFromParcel(parcel: Parcel): StrategyInfo = StrategyInfo(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<StrategyInfo?> = arrayOfNulls(size)
        }
    }
}
