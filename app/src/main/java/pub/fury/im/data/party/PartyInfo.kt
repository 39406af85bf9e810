package pub.fury.im.data.party

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A party room as the party list sends it and as the room page keeps it: ids, the card's texts,
 * the member count, the RTC channel, and the last message id the server reported.
 */
data class PartyInfo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("display_id") val displayId: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("member_count") val memberCount: Int = 0,
    @SerializedName("is_full") val isFull: Boolean = false,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("last_message_id") val lastMessageId: Long = 0L
) : Parcelable {

    /** The room's id, as the room pages and the repo name it. */
    val partyId: Long get() = id

    /** The copy made after entering: the id and last message id the enter reply carries. */
    fun copy(enterPartyId: Long, lastMsgId: Long): PartyInfo =
        copy(id = enterPartyId, lastMessageId = lastMsgId)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(displayId)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(desc)
        out.writeInt(memberCount)
        out.writeInt(if (isFull) 1 else 0)
        out.writeString(channel)
        out.writeLong(lastMessageId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyInfo> = object : Parcelable.Creator<PartyInfo> {
            override fun createFromParcel(parcel: Parcel): PartyInfo = PartyInfo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<PartyInfo?> = arrayOfNulls(size)
        }
    }
}
