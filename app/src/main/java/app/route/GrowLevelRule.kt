package app.route

import app.navigation.NavigationHost

/**
 * Opens the user's level page ("myLevel": levels, what each unlocks and how to grow), where a
 * "level not enough" prompt sends the user to level up.
 */
fun openGrowLevelRule(navHost: NavigationHost) {
    navHost.pushRoute("myLevel", null, null, null)
}
