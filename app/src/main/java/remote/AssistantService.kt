package remote

import app.assistant.AssistantApi
import pub.fury.network.http.Resp
import retrofit2.Call

/** The message-assistant requests the greeting editors send, over [AssistantApi]. */
object AssistantService {

    /** Replaces greeting number [sn] with the uploaded image at [imageUrl]; text and voice stay empty. */
    suspend fun updateHelloImage(sid: String, sn: Int, imageUrl: String): Call<Resp<Any>> =
        AssistantApi.get().updateHiItem(sid, sn, "image", "", imageUrl, "", 0)

    /** Sends the assistant's new [status], "open" or "close". */
    suspend fun setAssistantStatus(sid: String, status: String): Call<Resp<Any>> =
        AssistantApi.get().setStatus(sid, status)
}
