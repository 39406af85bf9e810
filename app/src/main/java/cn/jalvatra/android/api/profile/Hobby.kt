package cn.jalvatra.android.api.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One hobby of a profile (e.g. music) with its icon and the tags the user picked under it.
 * The parcel layout is id, name, icon, then the tags.
 */
data class Hobby(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("tags") val tags: List<String>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(icon)
        out.writeStringList(tags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hobby> = object : Parcelable.Creator<Hobby> {
            override fun createFromParcel(parcel: Parcel): Hobby =
                Hobby(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList())

            override fun newArray(size: Int): Array<Hobby?> = arrayOfNulls(size)
        }
    }
}
