package cn.jalvatra.android.api.user

import android.os.Parcel
import android.os.Parcelable
import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.api.profile.Hobby
import com.google.gson.annotations.SerializedName

/**
 * The full profile of a user: what the detail page, the profile editor and the match card show.
 * The profile editor changes one field at a time through [copy] (from Java: `copy$default` below,
 * whose mask bits are the constructor positions: 1 nickname, 2 avatar, 4 age, 14 weight, 15 height,
 * 20 education, 21 occupation, 23 constellation, 24 emotional state, 25 income).
 */
data class UserInfoRich(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("online") val isOnline: Boolean = false,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("charm_level") val charmLevel: Int = 0,
    @SerializedName("wealth_level") val wealthLevel: Int = 0,
    @SerializedName("personal_sign") val personalSign: String? = null,
    @SerializedName("voice_intro") val voiceIntro: String? = null,
    @SerializedName("voice_duration") val voiceDuration: Int = 0,
    @SerializedName("location") val location: String? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("is_authenticated") val isAuthenticated: Boolean = false,
    @SerializedName("is_name_authenticated") val isNameAuthenticated: Boolean = false,
    @SerializedName("is_real_person") val isRealPerson: Boolean = false,
    @SerializedName("education") val education: String? = null,
    @SerializedName("occupation") val occupation: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("constellation") val constellation: String? = null,
    @SerializedName("emotional_state") val emotionalState: String? = null,
    @SerializedName("income") val income: String? = null,
    @SerializedName("hobbies") val hobbies: List<Hobby>? = null,
    @SerializedName("emotional_qas") val emotionalQAs: List<EmotionalQAInDetail>? = null,
    @SerializedName("photos") val photos: List<PhotoInfo>? = null,
    @SerializedName("is_top") val isTop: Boolean = false,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("time_value") val timeValue: Int = 0,
    @SerializedName("slogan") val slogan: String? = null,
    @SerializedName("setting") val setting: UserSetting? = null,
    @SerializedName("is_mutual") val isMutual: Boolean = false,
    @SerializedName("is_liked") val isLiked: Boolean = false,
    @SerializedName("is_followed") val isFollowed: Boolean = false,
    @SerializedName("province") val province: String? = null,
    /** The path (on the content host) of the user's video background. */
    @SerializedName("video_bg_path") val videoBgPath: String? = null
) : Parcelable {

    /** Whether a mobile number is bound to the account (the settings page offers binding when not). */
    @SerializedName("is_mobile_bound")
    var isMobileBound: Boolean = false

    // Other names the screens read the same fields under.
    val id: Long get() = userId
    val userName: String? get() = nickname
    val avatarUrl: String? get() = avatar
    val intro: String? get() = personalSign
    val isVerified: Boolean get() = isAuthenticated
    val isMale: Boolean get() = gender == 1
    val isFemale: Boolean get() = gender == 2
    val emotionalQa: List<EmotionalQAInDetail>? get() = emotionalQAs
    val hobbyList: List<Hobby>? get() = hobbies
    val voiceUrl: String? get() = voiceIntro
    val voiceTimeLength: Int get() = voiceDuration

    // The short getter names the own-profile header (app.login2.ProfileFragment) reads, in the
    // order it binds them: avatar, nickname, VIP crown, online dot, "ID:" line, location line,
    // male/female badge and the level count ("~" when not above 0), as the other profile page
    // (app.userinfo.UserProfileFragment) binds the same views.
    fun i(): String? = avatar
    fun w(): String? = nickname
    fun V(): Boolean = isVip
    fun y(): Boolean = isOnline
    fun K(): Long = userId
    fun H(): String? = location
    fun U(): Boolean = isMale
    fun d(): Int = level

    /** Whether the user has passed the real-name check (is_name_authenticated). */
    fun isRealNameVerified(): Boolean = isNameAuthenticated

    /** The short form used by lists and chats. */
    fun toUserInfo(): UserInfo = UserInfo(
        userId = userId,
        nickname = nickname,
        avatarUrl = avatar,
        sex = gender,
        age = age,
        isVip = isVip,
        voiceDuration = voiceDuration,
        voiceUrl = voiceIntro,
        signature = personalSign,
        online = isOnline,
        height = height,
        occupation = occupation,
        location = location,
        tags = tags,
        photos = photos,
        level = level,
        isRealVerified = isAuthenticated,
        humanAuthStatus = isRealPerson
    )

    val userInfo: UserInfo get() = toUserInfo()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(nickname)
        out.writeString(avatar)
        out.writeInt(gender)
        out.writeInt(age)
        out.writeInt(if (isVip) 1 else 0)
        out.writeInt(if (isOnline) 1 else 0)
        out.writeInt(level)
        out.writeInt(charmLevel)
        out.writeInt(wealthLevel)
        out.writeString(personalSign)
        out.writeString(voiceIntro)
        out.writeInt(voiceDuration)
        out.writeString(location)
        out.writeString(weight)
        out.writeString(height)
        out.writeString(district)
        out.writeInt(if (isAuthenticated) 1 else 0)
        out.writeInt(if (isNameAuthenticated) 1 else 0)
        out.writeInt(if (isRealPerson) 1 else 0)
        out.writeString(education)
        out.writeString(occupation)
        out.writeStringList(tags)
        out.writeString(constellation)
        out.writeString(emotionalState)
        out.writeString(income)
        out.writeTypedList(hobbies)
        out.writeTypedList(emotionalQAs)
        out.writeTypedList(photos)
        out.writeInt(if (isTop) 1 else 0)
        out.writeInt(count)
        out.writeInt(timeValue)
        out.writeString(slogan)
        out.writeParcelable(setting, flags)
        out.writeInt(if (isMutual) 1 else 0)
        out.writeInt(if (isLiked) 1 else 0)
        out.writeInt(if (isFollowed) 1 else 0)
        out.writeString(province)
        out.writeString(videoBgPath)
        out.writeInt(if (isMobileBound) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoRich> = object : Parcelable.Creator<UserInfoRich> {
            override fun createFromParcel(parcel: Parcel): UserInfoRich = UserInfoRich(
                // Kotlin evaluates arguments left to right: the order writeToParcel writes
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.createTypedArrayList(Hobby.CREATOR),
                parcel.createTypedArrayList(EmotionalQAInDetail.CREATOR),
                parcel.createTypedArrayList(PhotoInfo.CREATOR), parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(), parcel.readString(),
                parcel.readParcelable(UserSetting::class.java.classLoader), parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(),
                parcel.readString()
            ).also { it.isMobileBound = parcel.readInt() != 0 }

            override fun newArray(size: Int): Array<UserInfoRich?> = arrayOfNulls(size)
        }

        /**
         * The profile editor's one-field copy, in the shape the Java callers pass it: a clear bit
         * of [mask] takes the argument at that constructor position, a set bit keeps the source's.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            source: UserInfoRich, nickname: String?, avatar: String?, age: Int, unused: Boolean,
            weight: String?, height: String?, education: String?, occupation: String?,
            constellation: String?, emotionalState: String?, income: String?, unusedText: String?,
            mask: Int
        ): UserInfoRich {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return source.copy(
                nickname = if (given(1)) nickname else source.nickname,
                avatar = if (given(2)) avatar else source.avatar,
                age = if (given(4)) age else source.age,
                weight = if (given(14)) weight else source.weight,
                height = if (given(15)) height else source.height,
                education = if (given(20)) education else source.education,
                occupation = if (given(21)) occupation else source.occupation,
                constellation = if (given(23)) constellation else source.constellation,
                emotionalState = if (given(24)) emotionalState else source.emotionalState,
                income = if (given(25)) income else source.income
            ).also { it.isMobileBound = source.isMobileBound }
        }
    }
}
