package app.config

import app.login.LoginManager

/** The logged-in user as the chat pages read it: `misc.user.info().id`. */
object misc {
    val user: CurrentUser = CurrentUser

    object CurrentUser {
        /** The logged-in user's info now; id is null while nobody is logged in. */
        fun info(): Info = Info(LoginManager.getUserId())
    }

    class Info(val id: Long?)
}
