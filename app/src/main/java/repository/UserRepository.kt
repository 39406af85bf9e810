package repository

import app.data.ProfileRepository
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * Saves the basic profile (BasicProfileEditPage's SaveProfilesCoroutine) to the profile update
 * endpoint the profile editor uses (`profile/update`, through [ProfileRepository.update]). Only the values given are sent: an empty
 * text is left out of the form, so the server keeps what it has. The code fills the gender
 * (`sex`, as user/complete_register_step2 names it), nickname, birthday and signature; the names
 * of the other slots follow the profile's fields and are guesses (the code always leaves them
 * empty).
 */
object UserRepository {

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
    ): Call<Resp<Any?>> = ProfileRepository.update(
        sid,
        "sex" to gender.toString(), "avatar" to avatar, "age" to age, "nickname" to nickname,
        "height" to height, "weight" to weight, "birthday" to birthday, "occupation" to occupation,
        "education" to education, "income" to income, "city" to city, "hobbies" to hobbies,
        "signature" to signature
    )
}
