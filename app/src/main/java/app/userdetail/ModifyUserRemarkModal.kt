/*
 * A dialog for editing the remark on another user. It reads the target id and the current remark
 * from its arguments and fills the text box. On confirm it trims the input, shows a loading
 * dialog, and sends the remark through callApiV2 with setComment. On success it publishes the new
 * remark as the dialog result; closing the dialog publishes null.
 */
package app.userdetail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseRouterDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import app.view2.ViewLookup
import app.view2.ViewCache
import cn.jalvatra.android.R

class ModifyUserRemarkModal : BaseRouterDialog(), ViewLookup {
    val titleResId: Int
        get() = R.string.modify_remark_title

    override val layoutResId: Int
        get() = R.layout.user_detail_modify_modal

    /**
     * A missing argument falls back to 0, which the confirm handler rejects with a toast before
     * any request is made.
     */
    private val userId: Long by lazy { arguments?.getLong("set_to_user_id") ?: DEFAULT_INT.toLong() }
    private val remark by lazy { arguments?.getString("current_user_remark") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findView<ImageView?>(this, R.id.iv_remark_modal_close)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    publishResult(null)
                }
                postDelayed({ isClickable = true }, 500)
            }
        }

        // A null or empty remark leaves the field as the layout defined it.
        if (remark.orEmpty().isNotEmpty()) {
            findView<EditText>(this, R.id.et_user_remark).setText(remark)
        }

        findView<MaterialButton?>(this, R.id.btn_modify_remark)?.apply {
            setOnClickListener {
                // The postDelayed below turns clicks back on 500 ms after the tap, independent of
                // how long the request takes.
                isClickable = false
                launch {
                    if (userId <= 0) {
                        AppUiUtils.showToast(context, "未选择用户")
                        return@launch
                    }

                    val curRemark = findView<EditText>(this@ModifyUserRemarkModal, R.id.et_user_remark)
                        .text.toString().trim()
                    LoadingDialog.show(ModalRouter.getInstance())
                    val result = callApiV2(null) { token ->
                        UserApi.getApi().setComment(token, curRemark, userId)
                    }
                    // Both branches dismiss the loader before they report the outcome.
                    if (result is Result.Success) {
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        publishResult(curRemark)
                    }
                    if (result is Result.Error) {
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        showFailure(result.error, false)
                    }
                }
                postDelayed({ isClickable = true }, 500)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Every findView call in this dialog goes through this one ViewCache instance.
     */
    private val viewFinder = ViewCache()
    override fun <T : View?> findView(owner: ViewLookup, id: Int): T = viewFinder.findView(owner, id)
}
