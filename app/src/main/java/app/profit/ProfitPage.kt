/*
 * Shows the user's points and money and guards the exchange and withdraw buttons behind identity
 * checks. It reads the balance from the activity-scoped `UserViewModel`, refreshing it in
 * `onCreate` and showing it through a LiveData observer. The help text gets a tappable span that
 * opens the points Q&A route. The button listeners are attached only after `refreshAsync`
 * succeeds, because each tap reads `authStatus` through `checkRealNameAuth` and then, for
 * withdrawals, `checkAliPayAuth`. A matching dialog either routes to the binding page or runs the
 * action.
 */
package app.profit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.me.UserViewModel
import app.navigation.ModalRouter
import app.result.Result
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import cn.jalvatra.android.features.kingkong.me.AuditStatus.AuditStatusChecks as AuditStatus
import cn.jalvatra.android.features.profit.ProfitInfo
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import linkspan.StyledLinkSpan
import location.showFailure

class ProfitPage :BaseWindowFragment() {

    /**
     * This is shared with the host activity, so other fragments there see the same profit and auth
     * data.
     */
    val viewModel:UserViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refreshProfitData()
    }

    override val layoutId: Int
        get() = R.layout.page_profit

    /**
     * This returns silently when `authStatus` or its `alipay` entry is null, so a tap does nothing
     * until the status has loaded. When the entry is pending or rejected, a dialog offers to bind
     * Alipay, and it opens `aliPayAuth` only when the awaited result is exactly `true`. When
     * neither condition holds, it runs `action`.
     */
    suspend fun checkAliPayAuth(action:(()->Unit)?){
        val aliPay = viewModel.authStatus.value?.alipay ?: return
        if (AuditStatus.isPending(aliPay) || AuditStatus.isRejected(aliPay)){
            val confirm = ConfirmDialog.showAndAwait(
                title = "请先绑定支付宝哦~",
                cancelable = true,
                outsideCancelable = false,
                autoDismiss = true,
                cancelVisibility = false,
                confirmText = "立即绑定",
                cancelText = "取消",
                router = ModalRouter.ctx,
            )
            if (confirm == true){
                ModalRouter.ctx.navigate("aliPayAuth")
            }
        }else if (aliPay.isPending){
            ConfirmDialog.showAndAwait(
                title = "您的支付宝认证还在审核中,请稍后再试",
                cancelable = true,
                confirmText = "确定",
                cancelText = "取消",
                router = ModalRouter.ctx,
            )
        }else{
            action?.invoke()
        }
    }

    /**
     * This follows the same rules as `checkAliPayAuth`, but it reads the `name` status and routes
     * to `realNameAuth`.
     */
    suspend fun checkRealNameAuth(action:(()->Unit)?){
        val realName = viewModel.authStatus.value?.name ?: return
        if (AuditStatus.isRejected(realName) || AuditStatus.isPending(realName)){
            val confirm = ConfirmDialog.showAndAwait(
                title = "请先完成实名认证哦~",
                cancelable = true,
                outsideCancelable = false,
                autoDismiss = true,
                cancelVisibility = false,
                confirmText = "立即实名认证",
                cancelText = "取消",
                router = ModalRouter.ctx,
            )
            if (confirm == true){
                ModalRouter.ctx.navigate("realNameAuth")
            }
        }else if (realName.isPending){
            ConfirmDialog.showAndAwait(
                title = "您的实名认证还在审核中,请稍后再试",
                cancelable = true,
                confirmText = "确定",
                cancelText = "取消",
                router = ModalRouter.ctx,
            )
        }else{
            action?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.main_toolbar)
            .setNavigationOnClickListener{
                navigateBack()
            }
        viewModel
            .profitInfo
            .observe(
                viewLifecycleOwner,
                Observer { profitInfo: ProfitInfo? ->
                    requireView().findViewById<TextView>(R.id.profit_integral)
                        .text = (profitInfo?.score ?: 0).toString()
                    requireView().findViewById<TextView>(R.id.profit_money)
                        .text = (profitInfo?.money ?: "0.00")
                }
            )
        run {
            val riches: String = getString(2131886151)
            val clickableSpan = StyledLinkSpan(
                styleRes = 0,
                action = {
                    ModalRouter.ctx.navigate("integralQA")
                }
            )
            val simpleString: String = getString(R.string.integral_question)
            // The clickable range is where the question string sits inside the full text, and it
            // runs for that string's length.
            val start = riches.indexOf(simpleString)
            val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(
                riches
            ).apply {
                setSpan(
                    clickableSpan,
                    start,
                    start + simpleString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            requireView().findViewById<TextView>(R.id.profit_riches_way_text).run {
                linksClickable = true
                // `LinkMovementMethod` is required for the span's click action to fire; setting
                // `linksClickable` alone is not enough.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannableStringBuilder)
            }

        }

        // The buttons get no listeners until the refresh finishes, so taps before then, or after a
        // failed refresh, do nothing.
        launch {
            val refresh = viewModel.refreshAsync()
            if (refresh is Result.Success){
                requireView().findViewById<MaterialButton>(R.id.profit_integral_exchange)
                    ?.setOnClickListener {
                        val btn = it as MaterialButton
                        // The button is disabled for 500 ms whatever the dialogs do, which stops a
                        // double tap from stacking checks and dialogs.
                        btn.isClickable = false
                        MainScope().launch {
                            checkRealNameAuth {
                                ModalRouter.ctx.navigate("integral")
                            }
                        }
                        btn.postDelayed(
                            { btn.isClickable = true },
                            500
                        )
                    }
                requireView().findViewById<MaterialButton>(R.id.profit_withdraw)
                    ?.setOnClickListener {
                        val btn = it as MaterialButton
                        btn.isClickable = false
                        MainScope().launch {
                            checkRealNameAuth {
                                // A new coroutine is needed here because the action lambda cannot
                                // suspend, yet `checkAliPayAuth` must await its dialog. A
                                // withdrawal therefore needs real-name approval first and then
                                // Alipay approval.
                                launch {
                                    checkAliPayAuth {
                                        ModalRouter.ctx.navigate("withdraw")
                                    }
                                }
                            }
                        }
                        btn.postDelayed(
                            { btn.isClickable = true },
                            500
                        )
                    }
            }
            if (refresh is Result.Error){
                // On failure the error is shown once, and the buttons keep no listeners until the
                // page is created again.
                showFailure(refresh.error, false)
            }
        }
    }
}
