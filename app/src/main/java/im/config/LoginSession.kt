package im.config

import app.login.LoginManager
import im.client.ClientManager

/**
 * The signed-in session the IM layer reads (AppContainer.app, set up by MainActivity with the rest
 * of the IM config): the account's login state, user id and session token, all from LoginManager.
 */
object LoginSession : ImSession {

    /**
     * Ends the IM session: the client disconnects; its guard connects and authorizes again, and the
     * new session syncs the chat list (what the heartbeat asks for when the server has newer chats).
     */
    override fun close() {
        ClientManager.instance?.disconnect(null)
    }

    override fun getToken(): String? = LoginManager.sessionId

    override fun isLoggedIn(): Boolean = LoginManager.loggedIn

    override fun getUserId(): Long? = LoginManager.userId

    /** The session holds a session id (the IM client authorizes with it). */
    override fun isValid(): Boolean = !LoginManager.sessionId.isNullOrEmpty()
}
