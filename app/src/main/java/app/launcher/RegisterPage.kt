package app.launcher

/**
 * What refreshUserInfoAndLoginSuccess hands to a login screen once the user is signed in: the step
 * into the app (HomeNavigator pushes "/home").
 */
interface RegisterPage {
    fun navigateHome()

    /** The login screens' name for the same step: go on into the app. */
    fun proceed() = navigateHome()
}
