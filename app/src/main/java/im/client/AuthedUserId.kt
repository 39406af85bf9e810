package im.client

import app.net.NetworkListener

/**
 * The auth step's result carries its value untyped ([AuthCoroutine] returns `Result<*>`); on success that
 * value is the user id the server answered with, a Long. Tells every listener the session is authorized as it.
 */
fun NetworkListener.Broadcaster.onAuthed(userId: Any) = onAuthed(userId as Long)
