package app.chat

import app.api.Api
import cn.jalvatra.android.features.kingkong.chat.NewVipUserListResp
import pub.fury.network.http.Resp
import retrofit2.Call

interface NewVipUserApi {
    @ch.e_2
    @ch.o_2("user/titan/latest_boy_vip")
    fun latestBoyVip(
        @ch.c_2("sid") sid: String,
    ): Call<Resp<NewVipUserListResp>>

    /**
     * All selected ids go in the single user_ids string, and every listed user gets the same
     * say_hi_msg.
     */
    @ch.e_2
    @ch.o_2("sns/titan/girl_multi_sayhi")
    fun sayHiToGirls(
        @ch.c_2("sid") sid: String,
        @ch.c_2("user_ids") ids: String,
        @ch.c_2("say_hi_msg") message: String,
    ): Call<Resp<Unit>>

    companion object {
        // Reading DEFAULT before default() has run throws UninitializedPropertyAccessException;
        // use default() to get the instance.
        lateinit var DEFAULT: NewVipUserApi

        // Creates the service once and reuses it afterwards.
        suspend fun default(): NewVipUserApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.create(NewVipUserApi::class.java)
            }
            return DEFAULT
        }
    }
}
