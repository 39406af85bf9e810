/*
 * Bottom sheet that shows a string array from its arguments in a NumberPicker and publishes the
 * chosen string. The "list", "title" and "default_index" arguments are read lazily on first use.
 * onViewCreated then sets up the picker, the optional title and two buttons. The save button reads
 * the picker's value when its coroutine runs and passes the matching item to publishResult. The
 * clear button calls clearHistory.
 */
package app.dialog

import android.os.Bundle
import cn.jalvatra.android.R
import android.util.Log
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.isVisible
import kotlinx.coroutines.MainScope
import app.permission.AppUiUtils
import app.ui.base.BaseRouterBottomSheet
import com.google.android.material.button.MaterialButton
import com.google.gson.internal.g_2
import kotlinx.coroutines.launch

class VerticalSpinnerDialog : BaseRouterBottomSheet() {
    /**
     * The "list" argument must be present, because a missing array throws on first access.
     */
    private val items by lazy { requireArguments().getStringArray("list")!! }
    private val title by lazy { arguments?.getString("title") }
    private val defaultIndex by lazy { requireArguments().getInt("default_index", ZERO) }

    override fun layoutRes(): Int = R.layout.dialog_spinner

    private companion object {
        const val ZERO = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty list still gives a range of 0..0 instead of a negative maximum; for example,
        // three items give 0..2.
        val maxValue = kotlin.math.max(items.size - 1, ZERO)
        val number = requireView().findViewById<NumberPicker>(R.id.spinner).also {
            it.maxValue = maxValue
            it.minValue = ZERO
            it.wrapSelectorWheel = false
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // displayedValues is only set for a non-empty list.
            if (items.isNotEmpty()) {
                it.displayedValues = items
            }
        }
        // An out-of-range default_index leaves the picker at 0.
        if (items.getOrNull(defaultIndex) != null) {
            number.value = defaultIndex
        }

        requireView().findViewById<TextView>(R.id.title).also {
            it.isVisible = !title.isNullOrEmpty()
            it.text = title
        }

        requireView().findViewById<MaterialButton>(R.id.clear)?.also { clearButton ->
            clearButton.setOnClickListener {
                // Clicks are blocked for 500 ms, so rapid taps can't launch several coroutines at
                // once.
                clearButton.isClickable = false
                MainScope().launch { clearHistory() }
                clearButton.postDelayed({ clearButton.isClickable = true }, 500L)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.save)?.also { saveButton ->
            saveButton.setOnClickListener {
                saveButton.isClickable = false
                MainScope().launch {
                    // The view may already be gone when the coroutine runs
                    this@VerticalSpinnerDialog.view?.findViewById<NumberPicker>(R.id.spinner)?.also { picker ->
                        val currentValue = picker.value
                        // getOrNull yields null for an index past the list, and that null is what
                        // gets published.
                        val currentText = items.getOrNull(currentValue)
                        val tag = AppUiUtils.getFragmentSimpleName(this@VerticalSpinnerDialog)
                        if (g_2.b) {
                            Log.d(tag, "single picker select index -> $currentValue value -> $currentText")
                        }
                        publishResult(currentText)
                    }
                }
                saveButton.postDelayed({ saveButton.isClickable = true }, 500L)
            }
        }
    }
}
