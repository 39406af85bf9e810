package app.api

import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Saves the album of the own profile (EditGalleryViewModel.onSavePressed): the photo urls and,
 * in the same order, the index each photo had on the server ("0" for a new one), both as
 * comma-separated lists. The path and field names are guesses: no code of the tree names them.
 */
object GalleryApi {

    interface Service {
        @FormUrlEncoded
        @POST("profile/set_photos")
        fun submit(
            @Field("sid") sid: String,
            @Field("urls") urls: String,
            @Field("indexes") indexes: String
        ): Call<Resp<Any?>>
    }

    private fun service(): Service = Api.createService(Service::class.java)

    /** Sends the album: [urls] and [indexes] are comma-separated and aligned one to one. */
    @JvmStatic
    fun submit(sid: String, urls: String, indexes: String): Call<Resp<Any?>> =
        service().submit(sid, urls, indexes)
}
