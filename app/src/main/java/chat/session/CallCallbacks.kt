package chat.session

import cn.jalvatra.android.config.GiftSpec
import kotlin.coroutines.Continuation

/**
 * The chat page's gift callbacks (the call UI names its own the same way, `callCallbacks`): the
 * queue that plays incoming gifts one after another and counts the user's own combo.
 */
typealias CallCallbacks = GiftDoubleHitController

/** Shows (or hides) one gift of the queue; the queue waits for it. */
var GiftDoubleHitController.loader: (suspend (show: Boolean, gift: GiftSpec?, hitted: Boolean) -> Unit)?
    get() = showHideGift
    set(value) {
        showHideGift = value
    }

/** The combo count of the user's own gift changed. */
var GiftDoubleHitController.onReady: ((gift: GiftSpec, count: Int) -> Unit)?
    get() = onGiftCountChanged
    set(value) {
        onGiftCountChanged = value
    }

/** The combo shows or hides. */
var GiftDoubleHitController.onDone: ((Boolean) -> Unit)?
    get() = onVisibilityChanged
    set(value) {
        onVisibilityChanged = value
    }

/** Ends the gift playing (the page pauses): queue emptied, combo and animation hidden. */
suspend fun GiftDoubleHitController.finish() = reset()

/** Where the page hands incoming gifts: its gift callbacks. */
val ChatSessionPage.messageSource: GiftDoubleHitController?
    get() = callbacks

/** Plays one gift of the queue in the page's gift view. */
class SessionLoadBlock(
    private val page: ChatSessionPage,
    private val completion: Continuation<*>?,
) : suspend (Boolean, GiftSpec?, Boolean) -> Unit {
    override suspend fun invoke(show: Boolean, gift: GiftSpec?, hitted: Boolean) =
        GiftShowCoroutine(page).invoke(show, gift, hitted)
}

/** Shows the combo count of the user's own gift. */
class SessionReadyHandler(private val page: ChatSessionPage) : (GiftSpec, Int) -> Unit {
    override fun invoke(gift: GiftSpec, count: Int) = GiftDoubleHitBinder(page).invoke(gift, count)
}

/** Fades the combo view in or out. */
class SessionDoneHandler(private val page: ChatSessionPage) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = DoubleHitVisibility(page).invoke(visible)
}
