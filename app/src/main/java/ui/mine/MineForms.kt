package ui.mine

import app.navigation.NavigationHost
import app.result.Result
import cn.jalvatra.android.api.user.UserInfoRich

// The call forms the Me tab (MinePage) reads its data and opens its tabs with.

/** The value of a success. */
val <T> Result.Success<T>.data: T
    get() = value

/** The number the user is known by on the Me tab: the user id. */
fun UserInfoRich.getUserNo(): Long = userId

/** The user's nickname. */
fun UserInfoRich.getNickname(): String? = nickname

/** Whether the avatar carries the verified badge: the user passed the real-person check. */
fun UserInfoRich.hasBadge(): Boolean = isRealPerson

/**
 * Opens the home frame on [tab] ("local", "discover", "chat" or "me", the "/home@tab" routes);
 * an empty tab opens the home frame on the tab it shows.
 */
fun NavigationHost.navigateTab(tab: String) {
    navigate(if (tab.isEmpty()) "/home" else "/home@$tab", null)
}

/**
 * A shop product's price as the billing flow takes it: the amount of the coin product (the
 * entries of ConfigManager.getProducts() are CoinSpecs), in whole units.
 */
internal fun Any.getAmount(): Int = (this as cn.jalvatra.android.config.CoinSpec).amount.toInt()
