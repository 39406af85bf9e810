package app.party

import android.content.Context
import app.net.Request2
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.party.PartyListPage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pb.chat.ChatMessage
import pb.group.PartyMessageSendRequest
import pub.fury.im.data.party.PartyInfo
import scope.task.LaunchScope

/*
 * The party pages' tasks in the form their Java listeners hand to the launchers: each one is
 * built with its page, its arguments and a completion (always null there), and runs the page's
 * suspend function for it when the task starts.
 */

/** The message menu's kick item: bans [userId] from speaking ([avatarMenuItemClick]). */
class KickAction(
    private val page: PartyMsgListPage,
    private val userId: Long,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.avatarMenuItemClick(userId)
}

/** The message menu's block item: puts [userId] on the party's black list ([avatarMenuItemClickSecond]). */
class BlockAction(
    private val page: PartyMsgListPage,
    private val userId: Long,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.avatarMenuItemClickSecond(userId)
}

/** The user sheet's "check_profile" action ([PartyAvatarProfileAction]). */
class CheckProfileAction(
    private val page: PartySessionPage,
    private val userInfo: UserInfo,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = PartyAvatarProfileAction(page, userInfo)()
}

/** The user sheet's "report" action ([PartyAvatarThirdAction]). */
class ReportAction(
    private val page: PartySessionPage,
    private val userInfo: UserInfo,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = PartyAvatarThirdAction(page, userInfo)()
}

/** The user sheet's "say_hi" action ([PartyAvatarSecondAction]). */
class SayHiAction(
    private val page: PartySessionPage,
    private val userInfo: UserInfo,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = PartyAvatarSecondAction(page, userInfo, context)()
}

/** The message menu's delete item ([msgMenuItemClick]). */
class MsgMenuItemClick(
    private val page: PartyMsgListPage,
    private val message: ChatMessage,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.msgMenuItemClick(message)
}

/** The message menu's recall item: sends the built revoke [request] ([messageRecallClick]). */
class MessageRecallClick(
    private val page: PartyMsgListPage,
    private val request: Request2<PartyMessageSendRequest>,
    private val message: ChatMessage,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.messageRecallClick(request, message)
}

/** A party list item's click ([onPartyItemClick]). */
class PartyItemClick(
    private val page: PartyListPage,
    private val info: PartyInfo,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.onPartyItemClick(info)
}

/** Fetches the view model's last page and hands it back to it ([notifyLastPage]). */
class LastPageNotify(
    private val vm: PartySessionVM,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.notifyLastPage(vm)
}

/** Once the party is joined, reports the entry to the IM server ([ReportEnterPartyTask]). */
class PartyJoinTask(
    private val party: PartyInfo,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReportEnterPartyTask(party).run()
}
