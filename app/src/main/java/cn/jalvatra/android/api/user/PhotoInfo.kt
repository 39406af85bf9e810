package cn.jalvatra.android.api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One photo of a user's album: its id, the full image and the small preview.
 * The parcel layout is id, url, then thumbnailUrl.
 */
data class PhotoInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null
) : Parcelable {

    /**
     * The compiled defaults form Java screens call: bit 0, 1, 2 of [mask] give id, url,
     * thumbnailUrl their default (null) instead of the value passed; higher bits belong to
     * parameters this model does not have.
     */
    constructor(id: String?, url: String?, thumbnailUrl: String?, mask: Int) : this(
        if (mask and 1 != 0) null else id,
        if (mask and 2 != 0) null else url,
        if (mask and 4 != 0) null else thumbnailUrl
    )

    /** The preview; the full image stands in when the server sent none. */
    val thumbnail: String?
        get() = thumbnailUrl ?: url

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoInfo> = object : Parcelable.Creator<PhotoInfo> {
            override fun createFromParcel(parcel: Parcel): PhotoInfo =
                PhotoInfo(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PhotoInfo?> = arrayOfNulls(size)
        }
    }
}
