/*
 * Declares the party and red-packet HTTP endpoints as a Retrofit interface: every method is a
 * form-encoded POST whose fields, sid first, become the request body, and each returns an
 * unexecuted Call wrapping a Resp of the matching response type. Callers reach the interface
 * through the companion's getApi, which builds the service once and then reuses it.
 */
package app.party

import app.api.Api
import cn.jalvatra.android.features.party.PartyListResp
import cn.jalvatra.android.features.party.PartyMemberListResp
import cn.jalvatra.android.features.party.RedPacketDetailResp
import cn.jalvatra.android.features.party.RedPacketOpenResp
import cn.jalvatra.android.features.party.TopListResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PartyApi {
   /**
    * Page selects which page of members to fetch; sex and party_id are sent unchanged as form
    * fields.
    */
   @POST("party/members")
   @FormUrlEncoded
   fun fetchPartyMembers(@Field("sid") sid: String, @Field("sex") sex: Int, @Field("party_id") partyId: Long, @Field("page") page: Int): Call<Resp<PartyMemberListResp>>

   @POST("party/list")
   @FormUrlEncoded
   fun fetchPartyList(@Field("sid") sid: String): Call<Resp<PartyListResp>>

   @POST("account/red_packet/detail")
   @FormUrlEncoded
   fun fetchRedPacketDetail(@Field("sid") sid: String, @Field("red_packet_id") redPacketId: Long): Call<Resp<RedPacketDetailResp>>

   @POST("party/top")
   @FormUrlEncoded
   fun fetchTopList(
      @Field("sid") sid: String, @Field("party_id") partyId: Long, @Field("type") type: String, @Field("number") number: Int
   ): Call<Resp<TopListResp>>

   @POST("account/red_packet/open")
   @FormUrlEncoded
   fun openRedPacket(@Field("sid") sid: String, @Field("red_packet_id") redPacketId: Long): Call<Resp<RedPacketOpenResp>>

   companion object {
      const val initialValue: Int = 0

      // Holds the cached service; it is read only after getApi has set it.
      private lateinit var api: PartyApi

      // Creates the service on first use and caches it
      suspend fun getApi(): PartyApi {
         if (!::api.isInitialized) {
            api = Api.awaitService(PartyApi::class.java)
         }
         return api
      }
   }
}
