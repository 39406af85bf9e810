/*
 * Screen for viewing and editing the one-click say-hi message. When the view is created, it loads
 * the saved text into the input field, and the save button sends the entered text to the server.
 * Saving runs in saveScope, which onDestroyView cancels so that pending saves stop with the view.
 * Both network calls report errors through showFailure.
 */
package app.raltetor

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import app.api.callApiV2
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.ActionClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import location.showFailure
import scope.task.launch as launchOnCreate

class EditOneClickSayHiMsgPage : BaseWindowFragment() {
    override val layoutId = R.layout.page_edit_oneclick_sayhi_msg

    /**
     * The scope is replaced after cancelling, because a cancelled MainScope can't launch new
     * coroutines if the view is created again.
     */
    private var saveScope = MainScope()

    suspend fun getSavedSayHiMsg() {
        val result = callApiV2(null) { sid: String -> RalteTorApi.get().fetchSayHiMsg(sid) }
        if (result is Result.Success) {
            val sayHi = result.value.content
            // Null content leaves the field as it is.
            if (sayHi != null) {
                view?.findViewById<TextInputEditText>(R.id.input_sayhi_msg)?.setText(sayHi)
            }
        } else if (result is Result.Error) {
            result.error.showFailure(false)
        }
    }

    suspend fun setSayHiMsg(msg: String) {
        val result = callApiV2(null) { sid: String -> RalteTorApi.get().saveSayHiMsg(sid, msg) }
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(requireContext(), R.string.save_success)
        } else if (result is Result.Error) {
            result.error.showFailure(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(ActionClickListener(2, this))
        requireView().findViewById<MaterialButton>(R.id.btn_save)?.let { button ->
            button.setOnClickListener {
                // Block repeated clicks for a short while
                button.isClickable = false
                saveScope.launch {
                    val message =
                        requireView().findViewById<TextInputEditText>(R.id.input_sayhi_msg).text.toString()
                    // An empty message is rejected with a toast before any request is made.
                    if (message.isEmpty()) {
                        AppUiUtils.showToast(button.context, "搭讪语不能为空")
                        return@launch
                    }
                    setSayHiMsg(message)
                    // publishResult is called once setSayHiMsg returns, whether the save succeeded
                    // or reported an error.
                    publishResult(message)
                }
                // Clickability returns 500 ms after the click, whether or not the save has
                // finished.
                button.postDelayed({ button.isClickable = true }, 500)
            }
        }
        launchOnCreate {
            getSavedSayHiMsg()
        }
    }

    override fun onDestroyView() {
        saveScope.cancel()
        saveScope = MainScope()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
