package cn.jalvatra.android.api.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The profile tags a user may pick from, or has picked; each item carries its name. */
data class TagResp(
    @SerializedName("tag_items") val tagItems: List<Hobby>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(tagItems)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagResp> = object : Parcelable.Creator<TagResp> {
            override fun createFromParcel(parcel: Parcel): TagResp =
                TagResp(parcel.createTypedArrayList(Hobby.CREATOR))

            override fun newArray(size: Int): Array<TagResp?> = arrayOfNulls(size)
        }
    }
}
