package chat.session

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.userdetail.ReportUserFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import pb.chat.Chat

/**
 * The compiled `suspend LaunchScope.() -> Unit` block ScrollToPositionAction launches for a tapped
 * item of the chat page's more-menu (PopupMenus' action codes, as on the user page): 1 reports the
 * chat's user (behind the report check, 38), 4 opens the remark editor for them (moreActionCoroutine). The blacklist items
 * (2, 3) are hidden on this page (HideBlacklistButtons), so their codes don't come here.
 * Its parameter types are Object, as the compiled block's are, so Java passes it where the
 * suspend block is expected.
 */
class MoreActionCoroutine(
    private val page: ChatSessionPage,
    private val action: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { onAction() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun onAction() {
        val user = (page.session as Chat).user
        val nickname = user.nickname ?: ""
        val router: NavigationHost = ModalRouter.getInstance()
        when (action) {
            1 -> {
                val activity = page.activity ?: return
                checkAuth(activity, 38) { ReportUserFragment.Launcher.open(router, nickname, user.userId) }
            }
            // As in moreActionCoroutine: the editor starts with the user's current
            // remark, and the saved one becomes the page's title (TitleSetter).
            4 -> moreActionCoroutine(page, action)
        }
    }
}
