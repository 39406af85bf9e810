// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, jcenter/JitPack
// only, not served here). It keeps the state of the input area (nothing, keyboard, or the panel of
// a trigger id), follows the soft keyboard and the focused EditText through the root view's tree
// observer, shifts the content views named by the scroll measurers while a panel is open, and
// reports each change to the listeners set up with the same Kotlin builder DSL as the library.
package com.effective.android.panel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Tracks whether nothing, the keyboard or a trigger's panel is open, and shifts the content views
 * by translationY over the fragment's view or the activity's decor view. Unlike the library, which
 * shows the panel bound to a trigger, this stub never shows or hides any panel view. Its onPanel
 * listeners get the trigger view itself.
 */
class PanelSwitchHelper private constructor(private val builder: Builder, showKeyboard: Boolean) {

    private val root: View = builder.rootView()
    private var state = STATE_NONE
    private var keyboardHeight = 0
    private var keyboardVisible = false

    init {
        val observer = root.viewTreeObserver
        observer.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() })
        observer.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (oldFocus is EditText) builder.editFocusListeners.forEach { it.focusChange?.invoke(oldFocus, false) }
            if (newFocus is EditText) builder.editFocusListeners.forEach { it.focusChange?.invoke(newFocus, true) }
        }
        if (showKeyboard) toKeyboardState()
    }

    /** Opens the keyboard on the focused (else the first) EditText; with async, on the next frame. */
    @JvmOverloads
    fun toKeyboardState(async: Boolean = false) {
        if (async) {
            root.post { toKeyboardState(false) }
            return
        }
        val edit = root.findFocus() as? EditText ?: firstEditText(root) ?: return
        edit.requestFocus()
        imm()?.showSoftInput(edit, 0)
        setState(STATE_KEYBOARD, null)
    }

    /** Opens the panel of the trigger view with this id. */
    fun toPanelState(triggerViewId: Int) {
        val trigger = root.findViewById<View>(triggerViewId)
        builder.viewClickListeners.forEach { it.clickBefore?.invoke(trigger) }
        hideKeyboard()
        setState(triggerViewId, trigger)
    }

    /** Closes the keyboard and any panel. */
    fun resetState() {
        hideKeyboard()
        setState(STATE_NONE, null)
    }

    /** Closes an open keyboard or panel on Back; false when there is nothing to close. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        resetState()
        return true
    }

    private fun setState(newState: Int, panelView: View?) {
        if (state == newState) return
        state = newState
        val panelHeight = when {
            newState == STATE_NONE -> 0
            newState == STATE_KEYBOARD -> keyboardHeight
            else -> builder.heightMeasurers.firstOrNull { it.triggerId?.invoke() == newState }
                ?.defaultHeight?.invoke()?.takeIf { it > 0 } ?: keyboardHeight
        }
        builder.scrollMeasurers.forEach { measurer ->
            val id = measurer.scrollViewId?.invoke() ?: return@forEach
            val view = root.findViewById<View>(id) ?: return@forEach
            val distance = if (panelHeight == 0) 0 else measurer.scrollDistance?.invoke(panelHeight) ?: panelHeight
            view.translationY = -distance.toFloat()
        }
        builder.panelChangeListeners.forEach {
            when (newState) {
                STATE_NONE -> it.none?.invoke()
                STATE_KEYBOARD -> it.keyboard?.invoke()
                else -> it.panel?.invoke(panelView)
            }
        }
        if (builder.logTrack) {
            android.util.Log.d("PanelSwitchHelper", "state -> $newState, panel height $panelHeight")
        }
    }

    private fun checkKeyboard() {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val screenHeight = root.rootView.height
        val covered = screenHeight - frame.bottom
        val visible = screenHeight > 0 && covered > screenHeight / 5
        if (visible == keyboardVisible && (!visible || covered == keyboardHeight)) return
        keyboardVisible = visible
        if (visible) keyboardHeight = covered
        builder.keyboardListeners.forEach { it.keyboardChange?.invoke(visible, if (visible) covered else 0) }
        if (visible) setState(STATE_KEYBOARD, null) else if (state == STATE_KEYBOARD) setState(STATE_NONE, null)
    }

    private fun hideKeyboard() {
        imm()?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun imm(): InputMethodManager? =
        root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager

    private fun firstEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    class Builder private constructor(private val activity: Activity?, private val fragment: Fragment?) {
        constructor(activity: Activity) : this(activity, null)
        constructor(fragment: Fragment) : this(null, fragment)

        internal val keyboardListeners = mutableListOf<OnKeyboardStateListenerBuilder>()
        internal val editFocusListeners = mutableListOf<OnEditFocusChangeListenerBuilder>()
        internal val viewClickListeners = mutableListOf<OnViewClickListenerBuilder>()
        internal val panelChangeListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()
        internal val heightMeasurers = mutableListOf<PanelHeightMeasurerBuilder>()
        /**
         * Stored but never read in this stub, so it changes nothing. In the library it sets
         * whether the content area may scroll out past its bounds.
         */
        internal var contentScrollOutsideEnable = true
        internal var logTrack = false

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit): Builder =
            apply { keyboardListeners.add(OnKeyboardStateListenerBuilder().also(function)) }

        fun addEditTextFocusChangeListener(function: OnEditFocusChangeListenerBuilder.() -> Unit): Builder =
            apply { editFocusListeners.add(OnEditFocusChangeListenerBuilder().also(function)) }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit): Builder =
            apply { viewClickListeners.add(OnViewClickListenerBuilder().also(function)) }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder =
            apply { panelChangeListeners.add(OnPanelChangeListenerBuilder().also(function)) }

        fun addContentScrollMeasurer(function: ContentScrollMeasurerBuilder.() -> Unit): Builder =
            apply { scrollMeasurers.add(ContentScrollMeasurerBuilder().also(function)) }

        fun addPanelHeightMeasurer(function: PanelHeightMeasurerBuilder.() -> Unit): Builder =
            apply { heightMeasurers.add(PanelHeightMeasurerBuilder().also(function)) }

        fun contentScrollOutsideEnable(enable: Boolean): Builder = apply { contentScrollOutsideEnable = enable }

        fun logTrack(enable: Boolean): Builder = apply { logTrack = enable }

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper = PanelSwitchHelper(this, showKeyboard)

        internal fun rootView(): View =
            fragment?.view ?: activity?.window?.decorView
            ?: throw IllegalStateException("PanelSwitchHelper: build() needs the fragment's view or the activity's window")
    }

    companion object {
        private const val STATE_NONE = -1
        private const val STATE_KEYBOARD = 0
    }
}

class OnKeyboardStateListenerBuilder {
    internal var keyboardChange: ((visible: Boolean, height: Int) -> Unit)? = null
    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        keyboardChange = onKeyboardChange
    }
}

class OnEditFocusChangeListenerBuilder {
    internal var focusChange: ((view: View?, hasFocus: Boolean) -> Unit)? = null
    fun onFocusChange(onFocusChange: (view: View?, hasFocus: Boolean) -> Unit) {
        focusChange = onFocusChange
    }
}

class OnViewClickListenerBuilder {
    internal var clickBefore: ((view: View?) -> Unit)? = null
    fun onClickBefore(onClickBefore: (view: View?) -> Unit) {
        clickBefore = onClickBefore
    }
}

class OnPanelChangeListenerBuilder {
    internal var keyboard: (() -> Unit)? = null
    internal var none: (() -> Unit)? = null
    internal var panel: ((view: View?) -> Unit)? = null
    /**
     * Never invoked in this stub, unlike the library, which calls onPanelSizeChange when the
     * panel's size changes.
     */
    internal var panelSizeChange: ((view: View?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) -> Unit)? = null
    fun onKeyboard(onKeyboard: () -> Unit) { keyboard = onKeyboard }
    fun onNone(onNone: () -> Unit) { none = onNone }
    fun onPanel(onPanel: (view: View?) -> Unit) { panel = onPanel }
    fun onPanelSizeChange(onPanelSizeChange: (view: View?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) -> Unit) {
        panelSizeChange = onPanelSizeChange
    }
}

class ContentScrollMeasurerBuilder {
    internal var scrollDistance: ((defaultDistance: Int) -> Int)? = null
    internal var scrollViewId: (() -> Int)? = null
    fun getScrollDistance(getScrollDistance: (defaultDistance: Int) -> Int) { scrollDistance = getScrollDistance }
    fun getScrollViewId(getScrollViewId: () -> Int) { scrollViewId = getScrollViewId }
}

class PanelHeightMeasurerBuilder {
    internal var defaultHeight: (() -> Int)? = null
    internal var triggerId: (() -> Int)? = null
    fun getTargetPanelDefaultHeight(getTargetPanelDefaultHeight: () -> Int) { defaultHeight = getTargetPanelDefaultHeight }
    fun getPanelTriggerId(getPanelTriggerId: () -> Int) { triggerId = getPanelTriggerId }
}
