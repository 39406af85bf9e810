package repository

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Saves the basic profile (BasicProfileEditPage's SaveProfilesCoroutine) to the profile update
 * endpoint the profile editor uses (`profile/update`). Only the values given are sent: an empty
 * text is left out of the form, so the server keeps what it has. The code fills the gender
 * (`sex`, as user/complete_basic_profile names it), nickname, birthday and signature; the names
 * of the other slots follow the profile's fields and are guesses (the code always leaves them
 * empty).
 */
object UserRepository {

    interface Service {
        @FormUrlEncoded
        @POST("profile/update")
        fun updateProfile(@FieldMap fields: Map<String, String>): Call<Resp<Any?>>
    }

    private fun service(): Service = Api.createService(Service::class.java)

    fun updateProfile(
        sid: String,
        avatar: String,
        gender: Int,
        age: String,
        nickname: String,
        height: String,
        weight: String,
        birthday: String,
        occupation: String,
        education: String,
        income: String,
        city: String,
        hobbies: String,
        signature: String
    ): Call<Resp<Any?>> {
        val fields = linkedMapOf("sid" to sid, "sex" to gender.toString())
        listOf(
            "avatar" to avatar, "age" to age, "nickname" to nickname, "height" to height,
            "weight" to weight, "birthday" to birthday, "occupation" to occupation,
            "education" to education, "income" to income, "city" to city, "hobbies" to hobbies,
            "signature" to signature
        ).forEach { (key, value) -> if (value.isNotEmpty()) fields[key] = value }
        return service().updateProfile(fields)
    }
}
