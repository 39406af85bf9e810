/*
 * Sends one add-to-blacklist request for the fixed user id, using the token passed in.
 */
package app.dialog

import app.userdetail.UserApi

class BlockUserCoroutine(private val userId: Long) {
    suspend operator fun invoke(token: String) =
        UserApi.getApi().addToBlackList(token, userId)
}
