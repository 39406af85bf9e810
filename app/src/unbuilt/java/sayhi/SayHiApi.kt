package sayhi

import retrofit2.Call
import app.annotation.c_2
import app.annotation.e_2
import app.annotation.o_2
import cn.jalvatra.android.api.user.UserInfoPageResp
import pub.fury.network.http.Resp
import app.api.Api

interface SayHiApi {
    @o_2("sns/titan/recommend_user")
    @e_2
    fun recommendUsers(
        @c_2("sid") sid: String,
        @c_2("page") page: Int,
        @c_2("latitude") latitude: String,
        @c_2("longitude") longitude: String,
    ): Call<Resp<UserInfoPageResp>>

    /**
     * 打招呼
     *
     * @param userIds 传 "all" 表示发给所有人
     */
    @o_2("sns/titan/sayhi")
    @e_2
    fun sayHi(
        @c_2("sid") sid: String,
        @c_2("user_ids") userIds: String,
        @c_2("latitude") latitude: String,
        @c_2("longitude") longitude: String,
        @c_2("source") source: String?,
    ): Call<Resp<Unit>>

    companion object ApiCompanion {
        // Reading api directly before getApi has run throws, because lateinit has no default
        // value.
        lateinit var api: SayHiApi

        suspend fun getApi(): SayHiApi {
            // Only the first call awaits the service; later calls return the cached instance.
            if (!::api.isInitialized) {
                api = Api.awaitService<SayHiApi>(SayHiApi::class.java)
            }
            return api
        }
    }
}
