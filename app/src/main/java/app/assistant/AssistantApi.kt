/*
 * Declares the Retrofit endpoints of the messenger assistant. Each method posts a form-encoded
 * body that carries the sid, and returns a Call that runs only when the caller executes or
 * enqueues it. The say-hi items and the auto-reply items each have a fetch endpoint, an update
 * endpoint and a voice demo text endpoint. Callers get the instance through the companion's get,
 * which builds it lazily with Api.createService.
 */
package app.assistant

import app.api.Api
import cn.jalvatra.android.features.setting.msgass.HelloMessageResp
import cn.jalvatra.android.features.setting.msgass.HelloReplyMessageResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AssistantApi {

    @FormUrlEncoded
    @POST("messenger/get_reply_voice_demo_text")
    fun getVoiceDemoText(
        @Field("sid") sid: String
    ): Call<Resp<VoiceTextResponse>>

    /**
     * sn selects the say-hi item to overwrite. All three content fields and voice_time are always
     * sent, so callers pass empty strings for the ones they don't use, as
     * uploadVoiceMsgContinuation does for the reply twin.
     */
    @FormUrlEncoded
    @POST("messenger/update_hi_item")
    fun updateHiItem(
        @Field("sid") sid: String,
        @Field("sn") sn: Int,
        @Field("msg_type") msgType: String,
        @Field("content") content: String,
        @Field("image_path") imagePath: String,
        @Field("voice_path") voicePath: String,
        @Field("voice_time") voiceTime: Int
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("messenger/get_reply_items")
    fun getReplyItems(
        @Field("sid") sid: String,
    ): Call<Resp<HelloReplyMessageResp>>

    @FormUrlEncoded
    @POST("messenger/get_hi_voice_demo_text")
    fun getHiVoiceDemoText(
        @Field("sid") sid: String
    ): Call<Resp<VoiceTextResponse>>

    @FormUrlEncoded
    @POST("messenger/update_reply_item")
    fun updateReplyItem(
        @Field("sid") sid: String,
        @Field("sn") sn: Int,
        @Field("msg_type") msgType: String,
        @Field("content") content: String,
        @Field("image_path") imagePath: String,
        @Field("voice_path") voicePath: String,
        @Field("voice_time") voiceTime: Int
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("messenger/get_hi_items")
    fun getHiItems(
        @Field("sid") sid: String,
    ): Call<Resp<HelloMessageResp>>

    /** Turns the auto-reply assistant on ("open") or off ("close"). */
    @FormUrlEncoded
    @POST("messenger/set_status")
    fun setStatus(
        @Field("sid") sid: String,
        @Field("status") status: String,
    ): Call<Resp<Any>>

    companion object {
        // Reading this before get has run throws UninitializedPropertyAccessException.
        lateinit var default: AssistantApi

        // 首次使用时创建服务实例并缓存
        suspend fun get(): AssistantApi {
            // isInitialized tests the lateinit without throwing, so every call after the first
            // returns the same instance.
            if (!::default.isInitialized) {
                default = Api.createService(AssistantApi::class.java)
            }
            return default
        }
    }
}
