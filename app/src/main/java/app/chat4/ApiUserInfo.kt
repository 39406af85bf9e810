package app.chat4

import pb.user.UserInfo

// The pb -> API user conversion of UserInfoConvertersKt, in the forms Kotlin screens write.

/** This user as the API model the user pages take. */
fun UserInfo.toApiUserInfo(): cn.jalvatra.android.api.user.UserInfo = UserInfoConvertersKt.toApiUserInfo(this)

/** This user as the API model the user pages take. */
val UserInfo.apiUserInfo: cn.jalvatra.android.api.user.UserInfo
    get() = UserInfoConvertersKt.toApiUserInfo(this)

/** [userInfo] as the API model the user pages take. */
@JvmName("apiUserInfoOf")
fun toApiUserInfo(userInfo: UserInfo): cn.jalvatra.android.api.user.UserInfo = UserInfoConvertersKt.toApiUserInfo(userInfo)
