package app.profile.ui

import kotlin.coroutines.Continuation
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The save request of ProfileEditPage: given the session id, sends the page's basic fields
 * (see [ProfileEditApi.updateProfile]). [completion] is the unused continuation slot of the
 * coroutine form its callers build it in.
 */
class SaveProfileTask(
    private val nickname: String,
    private val age: Int,
    private val weight: String,
    private val height: String,
    private val education: String,
    private val occupation: String,
    private val area: String,
    private val residence: String,
    private val annualIncome: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (String) -> Call<Resp<Unit>> {

    override suspend fun invoke(sid: String): Call<Resp<Unit>> = ProfileEditApi.getApi().updateProfile(
        sid, nickname, age, weight, height, education, occupation, area, residence, annualIncome
    )
}
