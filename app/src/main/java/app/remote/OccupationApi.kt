package app.remote

import app.api.Api
import cn.jalvatra.android.api.profile.OccupationTypeModel
import com.google.gson.annotations.SerializedName
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The occupations a profile may name: types (e.g. IT), each with its sub-occupations. */
interface OccupationApi {

    @FormUrlEncoded
    @POST("profile/occupation_list")
    fun getOccupations(@Field("sid") sid: String): Call<Resp<OccupationListResp>>

    companion object {
        // Created by the first call and reused after that.
        private lateinit var api: OccupationApi

        suspend fun getApi(): OccupationApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(OccupationApi::class.java)
            }
            return api
        }

        /** The occupation list request for the session [sid]. */
        suspend fun getOccupations(sid: String): Call<Resp<OccupationListResp>> = getApi().getOccupations(sid)
    }
}

/** The answer of [OccupationApi.getOccupations]. */
data class OccupationListResp(
    @SerializedName("occupation_types") val occupationTypes: List<OccupationTypeModel>? = null
)
