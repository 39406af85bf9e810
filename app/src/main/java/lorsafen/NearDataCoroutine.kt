/*
 * Requests radar users of type "near" for the given gender and keyword.
 */
package lorsafen

import app.match.MatchApi

class NearDataCoroutine(private val gender: String, private val keyword: String) {
    suspend fun run(userId: String) =
        MatchApi.getApi()
            .fetchRadar(userId, gender, keyword, "near")
}
