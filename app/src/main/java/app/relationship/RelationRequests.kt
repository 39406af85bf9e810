package app.relationship

import androidx.lifecycle.LiveData
import api.social.SocialApi
import app.api.ApiHelper
import cn.jalvatra.android.api.user.UserInfoPageResp
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call

// The requests of the relation lists, for the blocks callApiV2 runs: each reads the session id of
// the signed-in user itself (a missing one fails as a login-state error inside callApiV2).

private suspend fun sid(): String = ApiHelper.sidGetter() ?: throw LoginStateException()

/** Page [page] of the users who like me. */
suspend fun whoLikeMe(page: Int): Call<Resp<UserInfoPageResp>> =
    SocialApi.Companion.listLikeMe(sid(), page)

/** Likes [userId] (WhoLikeMeViewModel.toggleLike's first block). */
suspend fun ToggleLikeRequest(userId: Long): Call<Resp<Any>> =
    SocialApi.Companion.likeUser(sid(), userId.toString())

/** Takes the like of [userId] back (toggleLike's second block, as ToggleLikeSuspendLambda). */
suspend fun CursorUpdateSession(userId: Long): Call<Resp<Any>> =
    SocialApi.Companion.unlikeUser(sid(), userId)

/** The say-hi request of the like lists: as the ralla-lia page sends it, with the like lists' source. */
suspend fun sayHi(userId: Long, source: LiveData<*>?, latitude: String?, longitude: String?): Call<Resp<Unit>> =
    app.rallalia.sayHi(userId, source, latitude, longitude)
