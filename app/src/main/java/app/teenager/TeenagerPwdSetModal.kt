/*
 * Collects a password twice in a bottom dialog, then passes it to logoutToTeenagerMode. Each
 * submit click moves a stage value in PwdViewModel forward. The stage observer then updates the
 * title text and colour for that stage. It clears the input when the confirm step begins, and on
 * success it makes the call once. The stage, the first entry and the success flag are kept in the
 * ViewModel, so they outlive the view.
 */
package app.teenager

import androidx.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import app.launcher.logoutToTeenagerMode
import app.navigation.ModalRouter
import app.navigation.closeModal
import app.permission.AppUiUtils
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.PwdInputEditText
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class TeenagerPwdSetModal : BaseRouterDialog(), ViewLookup {
    override val themeResId = R.style.bottom_dialog_light
    override val layoutResId = R.layout.teenager_pwd_set_modal

    /**
     * Holds the current stage, the first accepted entry and a guard flag shared by the observer
     * and the submit listener.
     */
    class PwdViewModel : ViewModel() {
        val stage = MutableLiveData(STAGE_IDLE)
        var password: String = ""
        /**
         * LiveData hands its current value to each new observer, so a recreated view would see
         * STAGE_SUCCESS again; this flag limits logoutToTeenagerMode to one call.
         */
        var successHandled = false
    }
    private val viewModel: PwdViewModel by viewModels()
    private val viewFinder = ViewCache()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView<ImageView?>(this, R.id.close_bt)?.let { it.setOnClickListener(CloseClickListener(it)) }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on recreation.
        viewModel.stage.observe(viewLifecycleOwner, Observer {
            when(it){
                STAGE_IDLE -> {
                    findView<TextView>(this@TeenagerPwdSetModal, R.id.password_set_title_tv).run {
                        text = getString(R.string.new_password_tips)
                        setTextColor(Color.parseColor("#666666"))
                    }
                }
                STAGE_CONFIRM -> {
                    findView<TextView>(this@TeenagerPwdSetModal, R.id.password_set_title_tv).run {
                        text = getString(R.string.confirm_password_tips)
                        setTextColor(Color.parseColor("#666666"))
                    }
                    // Empties the field so the second entry starts blank.
                    findView<PwdInputEditText>(this@TeenagerPwdSetModal, R.id.pwd_et).setText("")
                }
                STAGE_ERROR -> {
                    findView<TextView>(this@TeenagerPwdSetModal, R.id.password_set_title_tv).run {
                        text = getString(R.string.confirm_error_tips)
                        setTextColor(Color.parseColor("#F35464"))
                    }
                }
                STAGE_SUCCESS ->{
                    if (!viewModel.successHandled) {
                        viewModel.successHandled = true
                        logoutToTeenagerMode(viewModel.password)
                    }
                }
            }
        })

        findView<MaterialButton?>(this, R.id.confirm_bt)?.let { it.setOnClickListener(SubmitClickListener(it)) }

    }
    /**
     * Disables the tapped view, asks ModalRouter to close this dialog from a main-thread
     * coroutine, and enables the view again after 500 ms.
     */
    inner class CloseClickListener(private val target: View) : View.OnClickListener {

        override fun onClick(view: View?) {
            target.apply {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().closeModal(this@TeenagerPwdSetModal, null)
                }
                // 500ms 后恢复可点击，防止重复点击
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }
    inner class SubmitClickListener(private val target: View) : View.OnClickListener {
        override fun onClick(view: View?) {
            target.apply {
                isClickable = false
                MainScope().launch {
                    val pwdTmp =
                        findView<PwdInputEditText>(this@TeenagerPwdSetModal, R.id.pwd_et).text?.toString() ?: ""
                    // Entries shorter than four characters only show a toast, and the stage stays
                    // the same.
                    if(pwdTmp.length < 4){
                        AppUiUtils.showToast(requireContext(),"请输入4位密码")
                        return@launch
                    }
                    // A null stage counts as 0, which is STAGE_IDLE. For example, 1234 saves the
                    // password and moves to CONFIRM. Then 1235 moves to ERROR, and 1234 after that
                    // moves to SUCCESS.
                    when(viewModel.stage.value?:0){
                        STAGE_IDLE -> {
                            viewModel.stage.value = STAGE_CONFIRM
                            viewModel.password = pwdTmp
                        }
                        STAGE_CONFIRM -> {
                            if (pwdTmp == viewModel.password) {
                                viewModel.stage.value = STAGE_SUCCESS
                            } else {
                                viewModel.stage.value = STAGE_ERROR
                            }
                        }
                        // Here a mismatch sets no new value, so the error title stays. The field
                        // is not cleared, because only the CONFIRM branch clears it.
                        STAGE_ERROR -> {
                            if (pwdTmp == viewModel.password) {
                                viewModel.stage.value = STAGE_SUCCESS
                            }
                        }
                        // Once SUCCESS is reached, later clicks change nothing.
                        STAGE_SUCCESS ->{

                        }
                    }
                }
                // 500ms 后恢复可点击，防止重复点击
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }

    companion object {
        /**
         * Stage codes are read by both the observer and the submit listener, so their values must
         * stay distinct.
         */
        val STAGE_IDLE = 0//初输
        val STAGE_CONFIRM = 1//重输
        val STAGE_ERROR = 2//确定错误
        val STAGE_SUCCESS = 3//成功
    }
    /**
     * Looks up views through the shared ViewCache.
     */
    override fun <T : View?> findView(owner: ViewLookup, id: Int): T =
        viewFinder.findView(owner, id)
}
