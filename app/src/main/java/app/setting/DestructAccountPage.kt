/*
 * Shows the account-deletion screen, whose delete button stays disabled through a ten-second
 * countdown shown in its label. Once the button is enabled, a click opens a confirmation dialog.
 * Only the destructive choice goes on to call the remove-user API. Success logs the user out with
 * a message, and an error is shown as a failure.
 */
package app.setting

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import androidx.core.view.postDelayed
import app.api.callApiV2
import app.dialog.ConfirmDialog
import app.launcher.logout
import app.result.Result
import app.ui.base.BaseWindowFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import scope.task.launchTask

/**
 * 注销账号
 *
 */
internal class DestructAccountPage : BaseWindowFragment(), AndroidExtensionsBase by AndroidExtensionsImpl() {

    override val layoutId: Int = R.layout.fragment_about

    /**
     * Countdown length in milliseconds, reduced by 1000 on each tick, so the label counts down
     * from 10s to 1s.
     */
    private val countDownMillis: Long = 10 * 1000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar)
            ?.setNavigationOnClickListener {
                requireActivity().finish()
            }
        // The page is one of the router's pages in the app's one activity, which finish() would close
        // with the whole app: the arrow closes the page instead, as the back key does.
        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar)?.setNavigationOnClickListener { clearHistory() }

        findViewByIdCached<MaterialButton>(this, R.id.button_destruct_account)?.let { button ->
            button.setOnClickListener {
                button.isClickable = false

                MainScope().launch {
                    // The left button returns true and the right, destructive button returns
                    // false, so the check below lets only the right button's choice through.
                    val confirmResult = ConfirmDialog
                        .showAndAwait(
                            title = "提示",
                            message = "您确认要注销账号及设备吗？\n注销后无法找回，请慎重选择！",
                            cancelable = true,
                            leftValue = true,
                            rightValue = false,
                            leftButton = "我再想想",
                            rightButton = "去意已决",
                        )

                    // 只有选择“去意已决”时才继续注销
                    if (confirmResult != false) return@launch

                    // callApiV2 passes its argument to removeUser and returns a Result, which the
                    // when below splits into success and error.
                    val result = callApiV2 { SettingApi.getApi().removeUser(it) }
                    when (result) {
                        is Result.Success -> logout(message = "注销成功")


                        is Result.Error -> showFailure(result.error, false)
                    }
                }

                // 短暂的禁用按钮，避免连续点击
                button.postDelayed(500) {
                    // This runs after 500 ms whether or not the dialog is still open, so the
                    // button can take clicks again while the dialog waits.
                    button.isClickable = true
                }
            }
        }

        // 启动倒计时
        launchTask {
            // For example, countDown takes the values 10000, 9000 … 1000, which give the labels
            // 10s … 1s; after the tenth one-second delay it reaches 0 and the loop ends.
            var countDown = countDownMillis
            while (countDown > 0L) {
                // The button is disabled again on every tick, so it cannot be pressed until the
                // loop finishes.
                findViewByIdCached<MaterialButton>(this@DestructAccountPage, R.id.button_destruct_account)
                    ?.isEnabled = false
                findViewByIdCached<MaterialButton>(this@DestructAccountPage, R.id.button_destruct_account)
                    ?.let { button ->
                        val text = getString(R.string.set_destruct)
                        // Integer division keeps whole seconds, so 7000 / 1000 gives "(7s)".
                        button.text = text + "(${countDown / 1000}s)"
                    }

                delay(1000L)
                countDown -= 1000L
            }

            // 启用按钮，并且恢复文字
            findViewByIdCached<MaterialButton>(this@DestructAccountPage, R.id.button_destruct_account)
                ?.isEnabled = true
            // The label goes back to the plain resource text, without the seconds suffix.
            findViewByIdCached<MaterialButton>(this@DestructAccountPage, R.id.button_destruct_account)?.let { button ->
                button.text = getString(R.string.set_destruct)
            }
        }
    }

}
