/*
 * Only refreshes the login props; no message is sent here.
 */
package app.party

import app.login.LoginManager

class SendTextWithoutCoinsCheckTask {
    suspend fun run() {
        LoginManager.refreshProps()
    }
}
