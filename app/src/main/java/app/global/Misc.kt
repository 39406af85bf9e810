package app.global

import androidx.lifecycle.LiveData
import app.login.LoginManager
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp

/** The logged-in account as the message list reads it: `misc.account`. */
object misc {
    val account: Account = Account

    object Account {
        /** The account's profile now; null before it is loaded or after logout. */
        fun info(): TitanProfileResp? = LoginManager.profileLive.value

        /** The logged-in user's id; null while nobody is logged in. */
        fun currentUser(): Long? = LoginManager.getUserId()

        /** The account's profile as it changes (login, profile refresh, logout). */
        fun infoLiveData(): LiveData<TitanProfileResp?> = LoginManager.profileLive
    }
}
