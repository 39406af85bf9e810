package app.match

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ConfigManager
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import com.bumptech.glide.Glide
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import location.showFailure
import location.showResToast
import location.showToast
import scope.task.QueryJob
import scope.task.launch

class FakeCallUI : BaseWindowFragment() {

    private var timerJob: QueryJob? = null

    private val userInfo by lazy { requireArguments().getParcelable<UserInfo>("userInfo")!! }

    override val layoutId = LAYOUT_RES

    fun initData() {}

    /**
     * Starts [block] in this page's scope as a cancellable [QueryJob] (scope.task's launch), as the
     * countdown timer is kept in [timerJob].
     */
    fun launch(block: suspend scope.task.LaunchScope.() -> Unit): QueryJob =
        (this as scope.task.CoroutineScopes).launch(delayMillis = 0L, block = block)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        MatchProgress.setActive(true)
        view.findViewById<ConstraintLayout>(R.id.callRoot).applyPaddingListener { v, insets, _ ->
            v.setPadding(v.paddingLeft, ZERO, v.paddingRight, v.paddingBottom)

            val voiceUI: LinearLayout = view.findViewById(R.id.voiceUI)
            val topInset = insets.toWindowInsets()?.systemWindowInsetTop ?: ZERO
            voiceUI.setPadding(voiceUI.paddingLeft, topInset, voiceUI.paddingRight, voiceUI.paddingBottom)
            insets
        }

        view.findViewById<TextView>(R.id.tip).text = getString(R.string.call_limit_tip, ConfigManager.maxPathLength)

        view.findViewById<View>(R.id.invitedBtns).visibility = View.VISIBLE
        view.findViewById<View>(R.id.remoteUserContainer).visibility = View.VISIBLE

        val timeoutS = 30
        timerJob = launch {
            countdown(timeoutS)
        }

        val remoteUserContainer = view.findViewById<View>(R.id.remoteUserContainer)
        val avatarView = remoteUserContainer.findViewById<ImageView>(R.id.avatar)
        val nameView = remoteUserContainer.findViewById<TextView>(R.id.name)
        Glide.with(avatarView).load(userInfo.avatar).circleCrop().into(avatarView)
        nameView.text = userInfo.nickname

        view.findViewById<View>(R.id.invitedBtns).findViewById<View?>(R.id.acceptBtn)?.setOnClickListener { v ->
            v.isClickable = false
            MainScope().launch {
                val callResult = PayMgr.runBilling(v.context, ModalRouter.instance, ConfigManager.maxPathLength, ChargeEntry.CALL)
                if (callResult is Result.Error) {
                    showFailure(callResult.error, true)
                }
                callResult.onDataAsync {
                    // The call is answered: the unanswered call's countdown no longer runs.
                    timerJob?.cancel()
                    showResToast((R.string.call_charge_tip))
                    if (LoginManager.primaryProp >= ConfigManager.maxPathLength) {
                        delay(500)
                        LoadingDialog.show(ModalRouter.instance, "正在接入通话中...")
                        if (!Random.nextBoolean()) {
                            delay(Random.nextLong(5000, 20000))
                            showToast("很抱歉，对方已退出匹配...", true)
                        } else {
                            delay(Random.nextLong(3000, 12000))
                            showToast("通话连接建立失败，请稍后再试", true)
                        }
                        delay(500)
                        LoadingDialog.dismiss(ModalRouter.instance)
                        delay(100)
                        endCall()
                    }
                }
            }
            v.postDelayed({
                v.isClickable = true
            }, 500)
        }

        view.findViewById<View>(R.id.invitedBtns).findViewById<View?>(R.id.rejectBtn)?.setOnClickListener { v ->
            v.isClickable = false
            MainScope().launch {
                endCall()
            }
            v.postDelayed({
                v.isClickable = true
            },500)
        }

    }

    internal fun endCall() {
        timerJob?.cancel()
        MatchProgress.reset()
        ModalRouter.instance.close(Matcher)
    }

    companion object {
        private const val LAYOUT_RES = R.layout.randomnick_fake_call_dialog
        private const val ZERO = 0
    }

}
