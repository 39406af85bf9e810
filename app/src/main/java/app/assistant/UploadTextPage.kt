/*
 * Lets the user send text for the say-hi item or the reply item numbered by the "sn" argument. The
 * toolbar title follows the "fromSayHi" flag. A tap locks the button for 500 ms and launches a
 * coroutine that rejects empty input, shows the loading dialog and calls the matching update API
 * with type "text". On success it publishes a true result; on error it shows the failure. The
 * dialog is dismissed on both paths. Destroying the view cancels an upload that is still running.
 */
package app.assistant

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import app.api.callApiV2
import app.dialog.LoadingDialog
import location.showFailure
import app.navigation.ModalRouter
import app.permission.AppUiUtils.showToastFromResource
import app.result.Result
import app.ui.base.BaseWindowFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 上传文字
 */
class UploadTextPage : BaseWindowFragment(), AndroidExtensionsBase {
  private val viewFinder = AndroidExtensionsImpl()

  /**
   * Both arguments are lazy, so they are read on first use; requireArguments throws if the page
   * has no arguments bundle.
   */
  private val serialNumber by lazy { requireArguments().getInt("sn") }
  private val fromSayHi by lazy { requireArguments().getBoolean("fromSayHi") }

  /**
   * Holds only the latest tap's job, so a later tap replaces it and onDestroyView can cancel only
   * that one.
   */
  private var uploadJob: Job? = null

  companion object {
    /** Class-init marker the click dispatcher reads before publishing this page's result. */
    const val UNSET = 0
  }

  override val layoutId: Int = R.layout.xt_assistant_upload_text_page

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolBar = findViewByIdCached<MaterialToolbar>(this, R.id.toolbar)
    toolBar.setNavigationOnClickListener {
      finish()
    }
    toolBar.setTitle(if (fromSayHi) R.string.upload_opener else R.string.upload_text)

    val button = findViewByIdCached<MaterialButton?>(this, R.id.fgActionBtn)
    button?.setOnClickListener {
      // block repeated taps until the delayed re-enable below
      button.isClickable = false
      // MainScope is not tied to the fragment's lifecycle, which is why onDestroyView has to
      // cancel this job itself.
      uploadJob = MainScope().launch {
        // Trimming before the empty check means input made only of spaces counts as empty and gets
        // the toast.
        val content = findViewByIdCached<TextInputEditText?>(this@UploadTextPage, R.id.fgContent)?.text?.trim()
            ?.toString()
        if (content.isNullOrEmpty()) {
          showToastFromResource(button.context, R.string.content_empty)
          return@launch
        }
        LoadingDialog.show(ModalRouter.getInstance())

        val item = serialNumber
        val result = if (fromSayHi) {
          // For type "text" the content goes in the fourth argument; the other string slots are
          // empty and the duration is 0.
          callApiV2 { AssistantApi.get().updateHiItem(it, item, "text", content, "", "", 0) }
        } else {
          callApiV2 { AssistantApi.get().updateReplyItem(it, item, "text", content, "", "", 0) }
        }
        if (result is Result.Error) {
          LoadingDialog.dismiss(ModalRouter.getInstance())
          showFailure(result.error, false)
        }
        if (result is Result.Success) {
          LoadingDialog.dismiss(ModalRouter.getInstance())
          publishResult(true)
        }
      }
      // This is posted right after launch and does not wait for the upload, so the button becomes
      // clickable again after 500 ms even if the request is still running.
      button.postDelayed(EnableClickRunnable(button), 500L)
    }
  }

  override fun onDestroyView() {
    uploadJob?.let {
      // A finished job has already dismissed the dialog, or never showed it for empty input, so
      // only an active job needs dismissing here.
      if (it.isActive) {
        it.cancel()
        LoadingDialog.dismiss(ModalRouter.getInstance())
      }
    }
    uploadJob = null
    super.onDestroyView()
  }

  override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
    val view = viewFinder.findViewByIdCached<T>(owner, id)
    return view as T
  }

  class EnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
      view.isClickable = true
    }
  }
}
