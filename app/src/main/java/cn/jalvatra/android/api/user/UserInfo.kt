/*
 * Models a user as Gson reads it from the server and carries it between screens as a Parcelable.
 * The constructor parameters are the stored data. The alias properties and the get and has
 * functions only read those values back, so they add nothing to equals, copy or the JSON.
 * writeToParcel and CREATOR.createFromParcel must list the fields in one order. The companion's
 * copy helpers build say-hi variants of an existing user and leave that user unchanged.
 */
package cn.jalvatra.android.api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it in lists, chats, rankings and detail pages. The first seventeen
 * fields are those the chat protobuf carries too (see app.chat4.UserInfoConvertersKt); the others
 * come only from the HTTP API. Several screens read a field under another name: those names are
 * the read-only properties after the constructor.
 */
data class UserInfo @JvmOverloads constructor(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatarUrl: String? = null,
    @SerializedName("sex") val sex: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("is_busy") val isBusy: Boolean = false,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("is_friend") val isFriend: Boolean = false,
    @SerializedName("has_say_hi") val hasSayHi: Boolean = false,
    @SerializedName("is_following") val isFollowing: Boolean = false,
    @SerializedName("voice_duration") val voiceDuration: Int = 0,
    @SerializedName("voice_url") val voiceUrl: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("online") val online: Boolean = false,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("setting") val setting: UserSetting? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("occupation") val occupation: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("photos") val photos: List<PhotoInfo>? = null,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("vip_level") val vipLevel: Int = 0,
    @SerializedName("relationship") val relationship: Int = 0,
    @SerializedName("is_real_verified") val isRealVerified: Boolean = false,
    @SerializedName("human_auth_status") val humanAuthStatus: Boolean = false,
    @SerializedName("video_call_open") val isVideoCallOpen: Boolean = false,
    @SerializedName("voice_call_open") val isVoiceCallOpen: Boolean = false,
    @SerializedName("can_start_chat") val canStartChat: Boolean = false,
    @SerializedName("is_diamond") val isDiamond: Boolean = false,
    @SerializedName("is_favorite") val isFavorite: Boolean = false,
    @SerializedName("is_matched") val isMatched: Boolean = false,
    @SerializedName("is_payed") val isPayed: Boolean = false,
    @SerializedName("has_medal") val medal: Boolean = false,
    @SerializedName("show_coin_icon") val showCoinIcon: Boolean = false,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("account") val account: String? = null,
    @SerializedName("im_user_id") val imUserId: String? = null,
    @SerializedName("value") val value: Long = 0L,
    @SerializedName("extras") val extras: Map<String, String>? = null
) : Parcelable {

    // Other names the screens read the same fields under.
    val uid: Long get() = userId
    // Like uid, this is a getter over userId; it stores nothing, so the parcel and copy never see
    // it.
    val id: Long get() = userId
    val avatar: String? get() = avatarUrl
    // gender returns the raw sex number; this class gives no meaning to its values.
    val gender: Int get() = sex
    val nickName: String? get() = nickname
    val name: String? get() = nickname
    val displayName: String? get() = nickname
    val isOnline: Boolean get() = online
    val onlineStatus: Boolean get() = online
    val vipStatus: Boolean get() = isVip
    val isGreeted: Boolean get() = hasSayHi
    val isFollowed: Boolean get() = isFollowing
    // authStatus and isAuthenticated both report isRealVerified, not humanAuthStatus.
    val isAuthenticated: Boolean get() = isRealVerified
    val authStatus: Boolean get() = isRealVerified
    // A greeted user can be chatted with (the feeds mark a greeting with hasSayHi).
    val isCanStartChat: Boolean get() = canStartChat || hasSayHi
    // Unlike isCanStartChat above, this ignores hasSayHi.
    val canChat: Boolean get() = canStartChat
    val voiceTime: Int get() = voiceDuration
    // time and voiceTime both return voiceDuration.
    val time: Int get() = voiceDuration
    val voice: String? get() = voiceUrl
    // Falls back to 0 when setting is null.
    val voicePrice: Int get() = setting?.voicePrice ?: 0

    // Java-style accessors; each returns the field of the same name except the two noted below.
    fun getIsVip(): Boolean = isVip
    fun getIsBusy(): Boolean = isBusy
    fun getIsDiamond(): Boolean = isDiamond
    // The like lists' rows read their liked state here; their toggle flips isFollowing (LikeMeToggleCoroutine).
    fun getIsFavorite(): Boolean = isFollowing
    // Returns the stored flag alone, so a greeted user without it reads false here.
    fun canStartChat(): Boolean = canStartChat
    // LocalController's cards read their greeted state here (say-hi or chat); the lists' say-hi copies set hasSayHi.
    fun hasMedal(): Boolean = hasSayHi

    // Writes every constructor field in declaration order, with booleans as 1 or 0 ints.
    // createFromParcel must read the same sequence, so a new field has to be added to both at the
    // same place.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(nickname)
        out.writeString(avatarUrl)
        out.writeInt(sex)
        out.writeInt(age)
        out.writeInt(if (isBusy) 1 else 0)
        out.writeInt(if (isVip) 1 else 0)
        out.writeInt(if (isFriend) 1 else 0)
        out.writeInt(if (hasSayHi) 1 else 0)
        out.writeInt(if (isFollowing) 1 else 0)
        out.writeInt(voiceDuration)
        out.writeString(voiceUrl)
        out.writeString(signature)
        out.writeInt(if (online) 1 else 0)
        out.writeString(distance)
        // 0 marks a missing setting, as in UserInfoPageResp's list
        if (setting == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The setting writes itself inline right after the marker. This is why the reader
            // hands the parcel to UserSetting.CREATOR only when the marker is not 0.
            setting.writeToParcel(out, flags)
        }
        out.writeString(comment)
        out.writeString(city)
        out.writeString(region)
        out.writeString(location)
        out.writeString(height)
        out.writeString(occupation)
        // A null tags or photos list is written with a -1 length and comes back null; an empty
        // list comes back empty.
        out.writeStringList(tags)
        out.writeTypedList(photos)
        out.writeInt(level)
        out.writeInt(vipLevel)
        out.writeInt(relationship)
        out.writeInt(if (isRealVerified) 1 else 0)
        out.writeInt(if (humanAuthStatus) 1 else 0)
        out.writeInt(if (isVideoCallOpen) 1 else 0)
        out.writeInt(if (isVoiceCallOpen) 1 else 0)
        out.writeInt(if (canStartChat) 1 else 0)
        out.writeInt(if (isDiamond) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isMatched) 1 else 0)
        out.writeInt(if (isPayed) 1 else 0)
        out.writeInt(if (medal) 1 else 0)
        out.writeInt(if (showCoinIcon) 1 else 0)
        out.writeString(videoUrl)
        out.writeString(account)
        out.writeString(imUserId)
        out.writeLong(value)
        // -1 marks a null map, which keeps it apart from an empty one: {} writes 0 and reads back
        // as an empty map.
        if (extras == null) {
            out.writeInt(-1)
        } else {
            // Size first, then each key and value in turn; e.g. {"a":"1"} writes 1, "a", "1".
            out.writeInt(extras.size)
            for ((key, v) in extras) {
                out.writeString(key)
                out.writeString(v)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Holds the Parcelable creator, which Android looks up through the CREATOR field, and the
    // static copy helpers that Java code calls.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            // Builds the user through the full constructor, so no default applies and each value
            // comes from the parcel.
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Reads in the order writeToParcel writes
                val userId = parcel.readLong()
                val nickname = parcel.readString()
                val avatarUrl = parcel.readString()
                val sex = parcel.readInt()
                val age = parcel.readInt()
                val isBusy = parcel.readInt() != 0
                val isVip = parcel.readInt() != 0
                val isFriend = parcel.readInt() != 0
                val hasSayHi = parcel.readInt() != 0
                val isFollowing = parcel.readInt() != 0
                val voiceDuration = parcel.readInt()
                val voiceUrl = parcel.readString()
                val signature = parcel.readString()
                val online = parcel.readInt() != 0
                val distance = parcel.readString()
                // Reads the 0/1 marker first; any non-zero value means a UserSetting follows.
                val setting = if (parcel.readInt() == 0) null else UserSetting.CREATOR.createFromParcel(parcel)
                val comment = parcel.readString()
                val city = parcel.readString()
                val region = parcel.readString()
                val location = parcel.readString()
                val height = parcel.readString()
                val occupation = parcel.readString()
                val tags = parcel.createStringArrayList()
                val photos = parcel.createTypedArrayList(PhotoInfo.CREATOR)
                val level = parcel.readInt()
                val vipLevel = parcel.readInt()
                val relationship = parcel.readInt()
                val isRealVerified = parcel.readInt() != 0
                val humanAuthStatus = parcel.readInt() != 0
                val isVideoCallOpen = parcel.readInt() != 0
                val isVoiceCallOpen = parcel.readInt() != 0
                // canStartChat is read back as stored; isCanStartChat still adds hasSayHi on top
                // of it.
                val canStartChat = parcel.readInt() != 0
                val isDiamond = parcel.readInt() != 0
                // isFavorite keeps its own parcel slot even though getIsFavorite reports
                // isFollowing.
                val isFavorite = parcel.readInt() != 0
                val isMatched = parcel.readInt() != 0
                val isPayed = parcel.readInt() != 0
                val medal = parcel.readInt() != 0
                val showCoinIcon = parcel.readInt() != 0
                val videoUrl = parcel.readString()
                val account = parcel.readString()
                val imUserId = parcel.readString()
                val value = parcel.readLong()
                // A negative count means the writer had no map.
                val size = parcel.readInt()
                // LinkedHashMap keeps the parcel's entry order. A null key or value read back
                // becomes an empty string, so null entries come back as empty strings after the
                // round trip.
                val extras = if (size < 0) null else LinkedHashMap<String, String>(size).apply {
                    repeat(size) { put(parcel.readString() ?: "", parcel.readString() ?: "") }
                }
                // Arguments are positional: swapping two fields of the same type here would still
                // compile and would mix their values.
                return UserInfo(
                    userId, nickname, avatarUrl, sex, age, isBusy, isVip, isFriend, hasSayHi,
                    isFollowing, voiceDuration, voiceUrl, signature, online, distance, setting,
                    comment, city, region, location, height, occupation, tags, photos, level,
                    vipLevel, relationship, isRealVerified, humanAuthStatus, isVideoCallOpen,
                    isVoiceCallOpen, canStartChat, isDiamond, isFavorite, isMatched, isPayed, medal,
                    showCoinIcon, videoUrl, account, imUserId, value, extras
                )
            }

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }

        /**
         * The copy the say-hi buttons make: bit 7 of [mask] clear takes [isFriend], bit 8 clear
         * takes [hasSayHi]; a set bit keeps the source's value (mask -257 marks the user greeted).
         */
        @JvmStatic
        fun copy(source: UserInfo, isFriend: Boolean, hasSayHi: Boolean, mask: Int): UserInfo =
            source.copy(
                isFriend = if (mask and 0x80 != 0) source.isFriend else isFriend,
                hasSayHi = if (mask and 0x100 != 0) source.hasSayHi else hasSayHi,
                // A greeted user can be chatted with: the lists that switch on canStartChat turn to chat too.
                canStartChat = if (mask and 0x100 != 0) source.canStartChat else source.canStartChat || hasSayHi
            )

        /**
         * Gives the same result as copy; it only forwards the arguments.
         */
        @JvmStatic
        fun copyWith(source: UserInfo, isFriend: Boolean, hasSayHi: Boolean, mask: Int): UserInfo =
            copy(source, isFriend, hasSayHi, mask)

        /**
         * Also forwards to copy unchanged, under the same mask rules. For example, mask -257 with
         * hasSayHi true yields hasSayHi true, isFriend from the source and canStartChat true.
         */
        @JvmStatic
        fun copyDefault(source: UserInfo, isFriend: Boolean, hasSayHi: Boolean, mask: Int): UserInfo =
            copy(source, isFriend, hasSayHi, mask)
    }
}
