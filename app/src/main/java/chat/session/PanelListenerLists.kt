package chat.session

import com.effective.android.panel.PanelSwitchHelper
import panel.listener.KeyboardListener
import panel.listener.PanelListener

/**
 * Panel listeners of the builder: each one added is registered as a panel change listener (a panel
 * opened, then none open).
 */
val PanelSwitchHelper.Builder.panelListeners: MutableList<PanelListener>
    get() = object : AbstractMutableList<PanelListener>() {
        private val added = mutableListOf<PanelListener>()
        override val size: Int get() = added.size
        override fun get(index: Int): PanelListener = added[index]
        override fun set(index: Int, element: PanelListener): PanelListener = added.set(index, element)
        override fun removeAt(index: Int): PanelListener = added.removeAt(index)
        override fun add(index: Int, element: PanelListener) {
            added.add(index, element)
            addPanelChangeListener {
                onPanel { element.onOpen?.invoke() }
                onNone { element.onClose?.invoke() }
            }
        }
    }

/**
 * Keyboard listeners of the builder: each one added is registered as a keyboard state listener
 * (the keyboard shown, then hidden).
 */
val PanelSwitchHelper.Builder.keyboardListeners: MutableList<KeyboardListener>
    get() = object : AbstractMutableList<KeyboardListener>() {
        private val added = mutableListOf<KeyboardListener>()
        override val size: Int get() = added.size
        override fun get(index: Int): KeyboardListener = added[index]
        override fun set(index: Int, element: KeyboardListener): KeyboardListener = added.set(index, element)
        override fun removeAt(index: Int): KeyboardListener = added.removeAt(index)
        override fun add(index: Int, element: KeyboardListener) {
            added.add(index, element)
            addKeyboardStateListener {
                onKeyboardChange { visible, _ ->
                    if (visible) element.onOpen?.invoke() else element.onClose?.invoke()
                }
            }
        }
    }
