package panel.listener

/** What a page does when the soft keyboard opens ([onOpen]) and when it closes ([onClose]). */
class KeyboardListener {
    var onOpen: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
}
