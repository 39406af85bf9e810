package im.config

import app.login.LoginManager
import app.chat2.ChatRepo

/**
 * The signed-in session the IM layer reads (AppContainer.app, set up by MainActivity with the rest
 * of the IM config): the account's login state, user id and session token, all from LoginManager.
 */
object LoginSession : ImSession {

    /**
     * What the heartbeat asks for when the server has newer chats than the list: the chat list is
     * reloaded (ChatRepo's resume reload), so a chat whose push was missed joins it.
     */
    override fun close() {
        ChatRepo.syncOnResume()
    }

    override fun getToken(): String? = LoginManager.sessionId

    override fun isLoggedIn(): Boolean = LoginManager.loggedIn

    override fun getUserId(): Long? = LoginManager.userId

    /** The session holds a session id (the IM client authorizes with it). */
    override fun isValid(): Boolean = !LoginManager.sessionId.isNullOrEmpty()
}
