package app.assistant

import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The reply-image update as callApiV2 takes it: given the session id, it sets the image of the
 * reply numbered [replyIndex] to [imageUrl] (HiReplyImageUpdateCoroutine with the sid).
 */
internal fun HiReplyImageUpdateCoroutine(
    replyIndex: Int,
    imageUrl: String,
): suspend (String) -> Call<Resp<Any>> = { sid: String ->
    @Suppress("UNCHECKED_CAST")
    (HiReplyImageUpdateCoroutine(replyIndex, imageUrl, sid) as Call<Resp<Any>>)
}
