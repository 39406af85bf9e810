/*
 * Builds the feedback-config call for one chat and message once callApiV2 supplies a session id.
 */
package app.call.ui2

import pub.fury.network.http.Resp
import retrofit2.Call

class ReasonFetch(private val chatId: Long, private val messageId: Long) {
    suspend fun run(sid: String): Call<Resp<CallFeedbackReasonResp>> {
        return CallApi.getApi().getFeedbackConfig(sid, chatId, messageId)
    }
}
