package app.local

import android.content.Context
import android.location.Location
import app.auth.checkAuth
import app.chat2.ChatRepo
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/*
 * The tasks the Local tab's list pages start from their item callbacks (CoroutineScopes.launch):
 * each holds what its callback hands it and runs the page's suspend function for it. The trailing
 * completion is the continuation slot the callers pass (null): the tasks do not use it.
 */

/** Say-hi with the location from the recommends list (route recommends). */
class LocalRecommendLocationTask(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: NearbyFeedFragment,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = LocalRecommendLocationTask(fragment, user, location, context)
}

/** Say-hi with the location from the same-city list (route city). */
class LocalCityLocationTask(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: NearbyFragment,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = LocalCityLocationTask(fragment, user, location, context)
}

/** Say-hi with the location from the like page; [isSelected] picks the list the user is in. */
class LikePageLocationCoroutine(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: LikeFragment,
    private val completion: Continuation<*>?,
    private val isSelected: Boolean,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = likePageLocationCoroutine(context, location, user, fragment, isSelected)
}

/** Say-hi with the location from the recommend list (LocalRecommendFragment). */
class RecommendFemaleLocationCoroutine(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: LocalRecommendFragment,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = submitLocation(context, location, user, fragment)
}

/** A tap on a user of the like page: the user card, whose say-hi marks the user ([liked] list). */
class LocalLikeSayHiCoroutine(
    private val fragment: LikeFragment,
    private val user: UserInfo,
    private val liked: Boolean,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = sayHi(fragment, user, liked)
}

/** The chat button of the recommend list (LocalRecommendFragment). */
class LocalRecommendFemaleCoroutine(
    private val fragment: LocalRecommendFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = startChatFromRecommend(fragment, user)
}

/** The chat button of the like page. */
class LocalLikeActionCoroutine(
    private val fragment: LikeFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = likeAction(fragment, user)
}

/** The chat button of the same-city list: the chat with the user opens behind checkAuth (33). */
class CitySayHi(
    private val fragment: NearbyFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        checkAuth(fragment.requireActivity(), 33) {
            ChatRepo.startChat(user.userId)
        }
    }
}

/** The chat button of the recommends list: the chat with the user opens behind checkAuth (33). */
class RecommendSayHi(
    private val fragment: NearbyFeedFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        checkAuth(fragment.requireActivity(), 33) {
            ChatRepo.startChat(user.userId)
        }
    }
}

/**
 * A tap on a user of the same-city list: behind checkAuth (39) the user card opens for [user]; a
 * say-hi sent there ("action_sayhi") marks [toUser] greeted in the list.
 */
class CityChatLaunch(
    private val fragment: NearbyFragment,
    private val user: UserInfo,
    private val toUser: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        checkAuth(fragment.requireActivity(), 39) {
            ModalRouter.getInstance().navigateForResult("user", mapOf("userInfo" to user, "source" to "city")) {
                if (it == "action_sayhi") {
                    fragment.getViewModel().setUserFlagged(toUser.userId)
                }
            }
        }
    }
}

/**
 * A tap on a user of the recommends list: behind checkAuth (39) the user card opens for [user] (its
 * source "recommend", as the other recommend lists name it); a
 * say-hi sent there ("action_sayhi") marks [toUser] greeted in the list.
 */
class RecommendChatLaunch(
    private val fragment: NearbyFeedFragment,
    private val user: UserInfo,
    private val toUser: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        checkAuth(fragment.requireActivity(), 39) {
            ModalRouter.getInstance().navigateForResult("user", mapOf("userInfo" to user, "source" to "recommend")) {
                if (it == "action_sayhi") {
                    fragment.getViewModel().updateLikeState(toUser.userId)
                }
            }
        }
    }
}

/** A tap on a broadcast of the Local page: dispatches its [keyword] route through [host]. */
class BroadcastTapCoroutine(
    private val page: LocalFragment,
    private val keyword: String,
    private val completion: Continuation<*>?,
    private val host: NavigationHost,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = broadcastTapCoroutine(page, keyword, host)
}
