/*
 * Wraps the hobby list Gson reads from hobby_items so it can be passed between screens as a
 * Parcelable.
 */
package cn.jalvatra.android.api.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The hobbies of a user as the detail page receives them. */
data class HobbyResp(
    @SerializedName("hobby_items") val hobbyItems: List<Hobby>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Hobby goes in through its own writeToParcel; a null list is written as null and
        // comes back null.
        out.writeTypedList(hobbyItems)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HobbyResp> = object : Parcelable.Creator<HobbyResp> {
            override fun createFromParcel(parcel: Parcel): HobbyResp =
                HobbyResp(parcel.createTypedArrayList(Hobby.CREATOR))

            override fun newArray(size: Int): Array<HobbyResp?> = arrayOfNulls(size)
        }
    }
}
