package panel.listener

/** What a page does when one of its panels opens ([onOpen]) and when none is open any more ([onClose]). */
class PanelListener {
    var onOpen: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
}
