package app.match

import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordListResp
import cn.jalvatra.android.features.match.HumanMatchResp
import cn.jalvatra.android.features.match.LorsaFenDanmuListResp
import cn.jalvatra.android.features.match.MatchHistoryResp
import cn.jalvatra.android.features.match.MatchUserResp
import cn.jalvatra.android.features.match.VideoMatchDanmuListResp
import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 匹配相关请求
 */
interface MatchApi {

    @FormUrlEncoded
    @POST("sns/titan/match")
    fun fetchMatch(@Field("sid") sid: String,
                   @Field("latitude") latitude: String,
                   @Field("longitude") longitude: String,
                   @Field("number_of_times") matchCount: Int,
                   @Field("token") token: String):
            Call<Resp<MatchUserResp>>

    /**
     * 雷达页签匹配相关
     * @param sid session
     * @param latitude 纬度
     * @param longitude 经度
     * @param distance 距离范围
     * @return CityUserInfoPageResp
     */
    @FormUrlEncoded
    @POST("sns/titan/radar")
    fun fetchRadar(@Field("sid") sid: String,
                   @Field("latitude") latitude: String,
                   @Field("longitude") longitude: String,
                   @Field("distance") distance: String):
            Call<Resp<CityUserInfoPageResp>>

    /**
     * 拉取语音匹配的广播消息
     */
    @FormUrlEncoded
    @POST("sns/titan/match_broadcast")
    fun fetchMatchBroadcast(@Field("sid") sid: String): Call<Resp<LorsaFenDanmuListResp>>

    /**
     * 附近用户
     */
    @FormUrlEncoded
    @POST("sns/titan/city")
    fun fetchCityUsers(@Field("sid") sid: String,
                       @Field("page") page: Int,
                       @Field("latitude") latitude: String,
                       @Field("longitude") longitude: String): Call<Resp<HumanMatchResp>>

    /**
     * @param action 打点行为
     * @param sceneName 打点场景名
     */
    @FormUrlEncoded
    @POST("other/scene_log")
    fun postSceneLog(@Field("sid") sid: String,
                     @Field("action") action: String,
                     @Field("scene_name") sceneName: String)
    : Call<Resp<CallRecordListResp>>

    @FormUrlEncoded
    @POST("sns/titan/match_video")
    fun fetchVideoMatch(@Field("sid") sid: String,
                        @Field("latitude") latitude: String,
                        @Field("longitude") longitude: String,
                        @Field("number_of_times") matchCount: Int,
                        @Field("token") token: String):
            Call<Resp<MatchUserResp>>

    /**
     * 与 fetchMatchHistory 请求同一接口
     */
    @FormUrlEncoded
    @POST("sns/titan/match_history")
    fun fetchMatchHistoryAgain(@Field("sid") token: String,
                               @Field("page") page: Int,
                               @Field("type") tabId: String):
            Call<Resp<MatchHistoryResp>>

    @FormUrlEncoded
    @POST("sns/titan/match_history")
    fun fetchMatchHistory(@Field("sid") auth: String,
                          @Field("page") page: Int,
                          @Field("type") type: String):
            Call<Resp<MatchHistoryResp>>

    /**
     * 拉取视频匹配的广播消息
     */
    @FormUrlEncoded
    @POST("sns/titan/match_video_broadcast")
    fun fetchVideoMatchBroadcast(@Field("sid") auth: String): Call<Resp<VideoMatchDanmuListResp>>

    companion object {

        private lateinit var default: MatchApi

        suspend fun get(): MatchApi {
            if (!::default.isInitialized) {
                default = Api.awaitService(MatchApi::class.java)
            }
            return default
        }

        /** The service, as most callers name it. */
        suspend fun getApi(): MatchApi = get()
    }
}
