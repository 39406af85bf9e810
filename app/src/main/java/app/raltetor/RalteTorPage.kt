/*
 * Shows a refreshable list of users to say hi to, driven by RalteTorViewModel and an activity-wide
 * countdown. The view model's user list and the activity's countdown are merged into pairs that
 * feed the Epoxy controller and switch the empty view, while each list update or failure ends the
 * pull-to-refresh. A one-tap button asks through modal requests for a greeting and sends it to all
 * users. A positive unreadCount value starts a once-a-second countdown that reloads the list when
 * it runs out. Coroutine work and click handlers set up in onViewCreated and createController are
 * released in onDestroyView.
 */
package app.raltetor
import scope.task.launchTask
import app.pay.request

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.checkAuth
import app.call.formatDuration
import app.launcher.CountdownViewModel
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.match.MatchCallTimer
import app.navigation.ModalRouter
import app.refresh.RefreshViews
import app.userdetail.MultiActionClickListener
import cn.jalvatra.android.features.kingkong.chat.raltetor.RalteTorController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import cn.jalvatra.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import location.combineLiveData
import scope.task.QueryJob

class RalteTorPage : EpoxyListFragment<com.airbnb.epoxy.EpoxyController>() {

    companion object {
        private const val constZero = 0
    }

    override val layoutId: Int get() {
        return R.layout.idol_fragment_want_chat
    }

    val viewModel: RalteTorViewModel by viewModels()

    /**
     * Job of the running countdown loop, replaced whenever unreadCount brings a positive value and
     * cancelled in onDestroyView.
     */
    private var sayHiTimer: QueryJob? = null

    /**
     * Runs the say-hi dialog flows of the current view; cancelled when the view is destroyed.
     */
    private var sayHiScope: CoroutineScope? = null

    /**
     * Seconds left in the countdown, shared state that the loop started from unreadCount reads and
     * decrements.
     */
    private var countDown = 0

    /**
     * Scoped to the activity by activityViewModels, so its countdown is shared with other
     * fragments of the same activity.
     */
    private val attch: CountdownViewModel by activityViewModels()



    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        viewModel.doRealLoad()
    }

    /**
     * Each handler is built with this page or its context, so onDestroyView clears all four again.
     */
    override fun createController(context: Context): com.airbnb.epoxy.EpoxyController {
        val controller = RalteTorController()
        controller.setOnSayHiClick(PermissionRequestHandler(this, context))
        controller.setOnChatClick(SayHiRequestHandler(this))
        controller.setOnItemClick(SayHiSyncHandler(this))
        controller.setOnVoiceClick(SayHiCacheHandler(context))
        return controller
    }

    override fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        sayHiTimer?.cancel()
        sayHiTimer = null
        sayHiScope?.cancel()
        sayHiScope = null
        // Clearing the handlers stops the controller from calling into a page whose view is gone.
        val controller = getController() as RalteTorController
        controller.setOnSayHiClick(null)
        controller.setOnChatClick(null)
        controller.setOnItemClick(null)
        controller.setOnVoiceClick(null)
        super.onDestroyView()
    }

    override fun onStop() {
        MatchCallTimer.stopTimer()
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar
            .setNavigationOnClickListener(
                MultiActionClickListener(4, this@RalteTorPage)
            )


        // Stored so onDestroyView can cancel any greeting flow still waiting on a modal.
        val dialogScope = MainScope().also { sayHiScope = it }
        val silentCall = silent_call_button
        silentCall?.setOnClickListener {
            // ignore further taps for 500 ms
            silentCall.isClickable = false

            dialogScope.launch {
                checkAuth(activity, 40) {
                    val result =
                        ModalRouter.getInstance().request("editSayHiAlert") as Boolean?
                    when (result) {
                        true -> {
                            delay(200)
                            val hi = ModalRouter.getInstance().request("editOneClickSayHiMsg") as String?
                            if (!hi.isNullOrEmpty()) {
                                viewModel.sayHiToAllUser(hi)
                            }
                        }
                        false -> viewModel.sayHiToAllUser("")
                        null -> {}
                    }
                }
            }

            // Runs on the view's handler regardless of whether the coroutine has finished, so taps
            // come back after 500 ms even while a modal is still open.
            silentCall.postDelayed({silentCall.isClickable = true}, 500L)
        }


        viewModel.doRealLoad()

        combineLiveData(viewModel.userList, attch.countdown, ListWithCountPairer()).observe(
            viewLifecycleOwner,
            Observer { pair ->
                (getController() as RalteTorController).setData(
                    pair.first,
                    pair.second,
                    LoginManager.isFemale()
                )
                val list = pair.first
                // A null list counts as empty and shows the empty view.
                val isEmpty = (list as List<*>?)?.isEmpty() ?: true
                refreshLayout?.apply {
                    finishRefresh(true)
                    finishLoadMore()
                }
                if (isEmpty) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }

            })



        // A refused load (its message shown by the view model) ends the pull-to-refresh; the list stays.
        viewModel.failure.observe(viewLifecycleOwner) { if (it != null) refreshLayout?.run { finishRefresh(false); finishLoadMore(false) } }

        viewModel.loading.observe(viewLifecycleOwner,
            Observer { isLoading ->
                silent_call_button.isEnabled = isLoading
                onClickSayhi.visibility = if (isLoading) View.VISIBLE else View.GONE
                countDownTime.visibility = if (isLoading) View.GONE else View.VISIBLE
            })

        viewModel.unreadCount.observe(
            viewLifecycleOwner,
            Observer { valueSeconds ->
                valueSeconds?.takeIf {
                    // Zero or negative values leave any running countdown untouched.
                    it > constZero
                }?.let {
                    countDown = it.toInt()
                    // Only one loop may decrement the shared countDown, so the old one is
                    // cancelled first.
                    sayHiTimer?.cancel()
                    val sayHi = this@RalteTorPage
                    // count down once a second, then reload the list
                    sayHiTimer = sayHi.launchTask {
                        // With countDown 3 the text shows 3000, 2000 and 1000 ms formatted, one
                        // second apart; at 0 the loop breaks, waits one more second, and reloads,
                        // about 4 s in all.
                        while (true) {
                            if (countDown <= constZero) {
                                break
                            }
                            sayHi.ensureActive()
                            if (countDown > constZero) {
                                countDownTime?.text = (context?.getString(
                                    R.string.idol_click_say_hi_title,
                                    formatDuration((countDown * 1000).toLong())
                                ))
                            }
                            delay(1000)
                            countDown--
                        }
                        delay(1000)
                        viewModel.doRealLoad()
                    }
                }
            }
        )

        // Only pull-to-refresh is used; loading more pages is turned off.
        refreshLayout?.setEnableLoadMore(false)

    }

    override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    override fun createRefreshHeader(): RefreshHeader {
        return RefreshViews.createHeader(context)
    }
}

// The views of idol_fragment_want_chat, formerly reached through kotlinx.android.synthetic.
private val RalteTorPage.toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
/**
 * Each access looks the view up again through requireView, which throws when the page has no view,
 * so these must only be read while the view exists.
 */
private val RalteTorPage.silent_call_button get() = requireView().findViewById<View>(R.id.silent_call_button)
private val RalteTorPage.onClickSayhi get() = requireView().findViewById<View>(R.id.onClickSayhi)
private val RalteTorPage.countDownTime get() = PageViews.find<android.widget.TextView>(this, R.id.countDownTime)
