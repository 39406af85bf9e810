/*
 * Invoking it with a user id calls UserApi's removeFromBlackList, passing the stored timeMillis.
 */
package app.dialog

import app.userdetail.UserApi

class UnblockUserAction(val timeMillis: Long) {
    suspend operator fun invoke(userId: String) = UserApi.getApi().removeFromBlackList(userId, timeMillis)
}
