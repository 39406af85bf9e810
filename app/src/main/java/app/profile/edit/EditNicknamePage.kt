/*
 * Edits the user's nickname: input is capped at 10 characters, a counter tracks the current
 * length, and the save button hands off to the inherited saveNickname. onViewCreated wires all
 * three after the base setup has run, and the nested listener guards the save button against rapid
 * taps.
 */
package app.profile.edit

import cn.jalvatra.android.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.profile.ui.EditNickNamePage
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditNicknamePage : EditNickNamePage() {
    override val layoutId: Int = R.layout.fragment_edit_nickname

    private val maxLength = 10

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = requireView().findViewById<EditText>(R.id.nicknameEditText)
        // 设置最大长度
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // Starts the counter from the inherited nickname rather than from the field, showing
        // (0/10) when it is null.
        requireView().findViewById<TextView>(R.id.tv_char_count).text = "(${nickname?.length ?: 0}/$maxLength)"

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Recounts after every edit, so typing "abc" gives (3/10); the length filter keeps
                // this from going past 10.
                val length = s?.toString()?.length ?: 0
                requireView().findViewById<TextView>(R.id.tv_char_count).text = "($length/$maxLength)"
            }
        })

        // The listener is attached only if btn_save is found; if it is absent, nothing is wired.
        requireView().findViewById<MaterialButton>(R.id.btn_save)?.let { it.setOnClickListener(EditNicknameClickListener(it, it, this)) }
    }

    // Blocks repeated taps for 500 ms while the save runs on the main scope.
    class EditNicknameClickListener(private val button: View,private val target: View,private val page: EditNicknamePage) : View.OnClickListener{
        /**
         * The 500 ms is counted from the tap, not from when saveNickname finishes.
         */
        override fun onClick(v: View) {
            button.isClickable = false
            MainScope().launch { (target as MaterialButton).run { page.saveNickname() } }
            button.postDelayed({
                button.isClickable = true
            }, 500)
        }

    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
