package app.userinfo

import androidx.lifecycle.Observer
import cn.jalvatra.android.api.user.UserInfo

/** The user's display name (the nickname) as the feed "more" sheet titles it. */
val UserInfo.userName: String?
    get() = nickname

/**
 * A typed [app.profit.ValueObserver]: every value, null included, goes to [callback].
 * [index] tells which registration made it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ValueObserver(index: Int, callback: (T) -> Unit): Observer<T> =
    app.profit.ValueObserver(index) { value: Any? -> callback(value as T) } as Observer<T>

/** The user the profile page shows (its "userInfo" argument). */
fun UserProfileFragment.getUserInfo(): UserInfo = userInfo

/** The user's id. */
fun UserInfo.getId(): Long = userId
