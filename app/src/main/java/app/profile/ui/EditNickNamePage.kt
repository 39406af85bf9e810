/*
 * A page for editing a nickname. It prefills its field from the "nickname" argument. The toolbar
 * menu item saves, the navigation icon clears history, and a clear button empties the field.
 * Saving trims the text, shows a toast and publishes nothing when the result is empty, and
 * otherwise publishes the trimmed string as the page result.
 */
package app.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.ext.showToast
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class EditNickNamePage : BaseWindowFragment() {
    override val layoutId: Int = R.layout.page_edit_nickname

    companion object {
        /** The class-init marker the toolbar callback reads. */
        const val DEFAULT_STATE = 0
    }

    /**
     * Arguments are read on first access. The value is null when there are no arguments and an
     * empty string when the key is absent.
     */
    private val nicknameLazy = lazy { arguments?.getString("nickname", "") }

    /** The nickname passed in, as subclasses read it. */
    val nickname: String?
        get() = nicknameLazy.value

    fun saveNickname() {
        val getText = requireView().findViewById<EditText>(R.id.edtOutcomeName)
        // Trimming happens before the check, so a whitespace-only name counts as empty.
        val nickName = getText.text?.trim()?.toString()
        if (nickName.isNullOrEmpty()) {
            requireContext().showToast("昵称不能为空")
            return
        }
        // The published value is the trimmed text, not the raw field contents.
        publishResult(nickName)
    }

    /** The toolbar's save (saveNickname). */
    fun save() = saveNickname()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.head_toolbar)
            .setOnMenuItemClickListener {
                saveNickname()
                // Returning true marks the menu click as handled.
                true
            }
        requireView().findViewById<MaterialToolbar>(R.id.head_toolbar)
            .setNavigationOnClickListener {
                // Navigation clears history without publishing a result.
                clearHistory()
            }
        val nickname = nicknameLazy.value
        // When the value is null or empty, the field keeps its layout default.
        if (!nickname.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.edtOutcomeName).setText(nickname)
        }
        val clearButton = requireView().findViewById<ImageView>(R.id.clearButton)
        clearButton?.setOnClickListener {
            // The button is disabled for 500 ms to absorb repeated taps.
            clearButton.isClickable = false
            MainScope().launch {
                requireView().findViewById<EditText>(R.id.edtOutcomeName)?.setText("")
            }
            clearButton.postDelayed({ clearButton.isClickable = true }, 500)
        }


    }
}
