/*
 * Declares form-encoded POST endpoints, each taking the session id as "sid", for item details,
 * gifting from held items, and the gift list. The companion builds the Retrofit service once
 * through Api.awaitService and caches it in api.
 */
package app.gift.panel

import retrofit2.Call
import app.api.Api
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import cn.jalvatra.android.features.kingkong.me.PackageDetailResp
import cn.jalvatra.android.pay.gifts.PackageGiftsResp
import pub.fury.network.http.Resp

internal interface GiftApi {
  @o_2("wealth/items/show")
  @e_2
  fun getPackageDetail(@c_2("sid") sid: String): Call<Resp<PackageDetailResp>>

  @o_2("sns/send_gift_from_items")
  @e_2
  fun sendGiftFromItems(
    @c_2("sid") sid: String,
    @c_2("chat_id") chatId: Long,
    @c_2("party_id") partyId: Long?,
    @c_2("user_id") userId: Long,
    @c_2("gift_id") giftId: String,
    @c_2("gift_count") giftCount: Int
  ): Call<Resp<Unit>>

  @o_2("wealth/items/gift_list")
  @e_2
  fun getGiftList(@c_2("sid") sid: String): Call<Resp<PackageGiftsResp>>

  companion object {
    // Reading api before get() has assigned it throws, because it is lateinit.
    lateinit var api: GiftApi

    // Suspends only on the first call, while the service is awaited; later calls return the cached
    // instance.
    suspend fun get(): GiftApi {
      if (!::api.isInitialized) {
        api = Api.awaitService(GiftApi::class.java)
      }
      return api
    }
  }
}
