/*
 * A sendGift progress callback that discards every value it receives.
 */
package chat.session

internal object GiftSendIgnoreProgress : (Int) -> Unit {
    override fun invoke(ignoredProgress: Int) = Unit
}
