/*
 * Carries one answered question of the emotion test, which Gson reads from the question and answer
 * keys, and lets it travel between screens as a Parcelable.
 */
package cn.jalvatra.android.api.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A question of the emotion test and the answer the user gave, as the detail page shows it. */
data class EmotionalQAInDetail(
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null
) : Parcelable {

    /**
     * Writes question then answer; createFromParcel reads the two strings in that same order, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        out.writeString(answer)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmotionalQAInDetail> = object : Parcelable.Creator<EmotionalQAInDetail> {
            override fun createFromParcel(parcel: Parcel): EmotionalQAInDetail =
                EmotionalQAInDetail(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<EmotionalQAInDetail?> = arrayOfNulls(size)
        }
    }
}
