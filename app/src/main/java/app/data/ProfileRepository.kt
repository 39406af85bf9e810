package app.data

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The own profile's saves as the other version of the profile editor's view model sends them
 * (SaveProfilesContinuation, SubmitTagsContinuation, UpdateAvatarContinuation): each takes the
 * session id first and gives the call. Profile fields go to `profile/update` (the editor's save),
 * sending only the values given (an empty text is left out, so the server keeps what it has);
 * tags go to `profile/set_tags`. Form field names are guesses where the tree names none.
 */
object ProfileRepository {

    interface Service {
        @FormUrlEncoded
        @POST("profile/update")
        fun update(@FieldMap fields: Map<String, String>): Call<Resp<Any?>>

        @FormUrlEncoded
        @POST("profile/set_tags")
        fun setTags(@Field("sid") sid: String, @Field("tags") tags: String): Call<Resp<Any?>>
    }

    private fun service(): Service = Api.createService(Service::class.java)

    /** Posts the given profile fields to `profile/update`; empty values are left out. */
    fun update(sid: String, vararg values: Pair<String, String>): Call<Resp<Any?>> {
        val fields = linkedMapOf("sid" to sid)
        values.forEach { (key, value) -> if (value.isNotEmpty()) fields[key] = value }
        return service().update(fields)
    }

    /** Saves the basic fields of the profile; empty ones are not sent. */
    fun saveProfiles(
        sid: String,
        nickname: String,
        workType: Int,
        signature: String,
        workTypeText: String,
        avatar: String,
        birthday: String,
        city: String,
        height: String,
        weight: String,
        education: String,
        hometown: String,
        occupation: String,
        income: String
    ): Call<Resp<Any?>> = update(
        sid,
        "nickname" to nickname, "work_type" to workType.toString(), "signature" to signature,
        "work_type_text" to workTypeText, "avatar_path" to avatar, "birthday" to birthday,
        "city" to city, "height" to height, "weight" to weight, "education" to education,
        "hometown" to hometown, "occupation" to occupation, "income" to income
    )

    /** Saves the profile's tags (as the page joins them into one text). */
    fun submitTags(sid: String, tags: String): Call<Resp<Any?>> = service().setTags(sid, tags)

    /** Sets the avatar to the uploaded image at [avatarPath]. */
    fun updateAvatar(sid: String, avatarPath: String): Call<Resp<Any?>> = update(sid, "avatar_path" to avatarPath)
}
