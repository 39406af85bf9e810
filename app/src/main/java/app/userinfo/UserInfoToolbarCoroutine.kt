/*
 * Runs the given profile fragment's checkAndRefresh from suspending code.
 */
package app.userinfo

suspend fun UserInfoToolbarCoroutine(fragment: UserProfileFragment) {
    fragment.checkAndRefresh()
}
