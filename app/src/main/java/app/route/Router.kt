@file:JvmName("RouterKt")

package app.route

import app.navigation.NavigationHost

/**
 * The level page's button: opens the level-growth rules through [router], the same page the
 * level-not-enough prompt opens ([openGrowLevelRule]).
 */
fun open(router: NavigationHost) {
    openGrowLevelRule(router)
}
