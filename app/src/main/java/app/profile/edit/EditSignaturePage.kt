/*
 * Edits the user's signature with a live length counter against a 60-character limit and a save
 * button that calls the inherited saveSlogan. The watcher is attached first, then the counter is
 * seeded from the stored slogan, and the nested listener guards the save button against rapid
 * taps.
 */
package app.profile.edit

import cn.jalvatra.android.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.profile.ui.SloganEditPage
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditSignaturePage : SloganEditPage() {
    override val layoutId: Int = R.layout.fragment_edit_signature

    private val maxLength = 60

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = requireView().findViewById<TextInputEditText>(R.id.editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null text counts as 0, and a 25-character entry shows (25/60).
                val length = s?.toString()?.length ?: 0
                requireView().findViewById<TextView>(R.id.tv_signature_count).text = "($length/$maxLength)"
            }
        })

        // Seeds the counter from the inherited slogan, not from the field text, so a 12-character
        // slogan reads (12/60) until the first edit.
        requireView().findViewById<TextView>(R.id.tv_signature_count).text = "(${slogan?.length ?: 0}/$maxLength)"

        requireView().findViewById<MaterialButton>(R.id.btn_save)?.let { it.setOnClickListener(EditSignatureClickListener(it, it, this)) }
    }
    // Blocks repeated taps for 500 ms while the save runs on the main scope.
    class EditSignatureClickListener(private val button: View,private val target: View,private val page: EditSignaturePage) : View.OnClickListener{
        override fun onClick(v: View) {
            // Clickability comes back 500 ms after the tap, whether or not saveSlogan has
            // finished.
            button.isClickable = false
            MainScope().launch { (target as MaterialButton).run { page.saveSlogan() } }
            button.postDelayed({ button.isClickable = true }, 500)
        }

    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
