/*
 * Shows a two-column grid built from WhoLikeMeViewModel's users and the activity-wide
 * UserViewModel's propsFlag, which reaches the controller as `vip`. The controller's click
 * callbacks lead to chat, profile, say-hi, voice playback or the charge flow, and a successful
 * charge refreshes both view models. One observer of the combined data binds the list, toggles the
 * charge banner and the empty view, and ends any pending refresh or load-more. Callbacks are set
 * in createController and cleared in onDestroyView, and voice playback is released on each pause.
 */
package cn.jalvatra.android.features.kingkong.me.relationship

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.me.UserViewModel
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.relationship.WhoLikeMeViewModel
import app.permission.AppUiUtils
import app.result.Result
import app.chat.ContentHost as OnRetryListener
import app.view2.ViewCache
import app.view2.ViewLookup
import app.voice.VoicePlayer
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import com.google.android.material.button.MaterialButton
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import im.client.ClientManager
import location.EasyLocation
import location.combineLiveData
import location.showFailure
import scope.task.launch

open class WhoLikeMeListPage : EpoxyListFragment<WhoLikeMeController>(), OnRetryListener,
    ViewLookup by ViewCache() {
    companion object {
        const val DEFAULT_INDEX = 0
        /** Class-init marker read by the inlined OnClick of the verify button before it reloads the list. */
        const val pageFlag = 0
    }

    open val viewModel by viewModels<WhoLikeMeViewModel>()
    /**
     * Scoped to the activity, so this instance and its refresh are shared with any other fragment
     * of the same activity that asks for it this way.
     */
    private val vipViewModel by activityViewModels<UserViewModel>()
    /**
     * Throws if the layout lacks chargeVipAlertContainer, because the lookup result is
     * force-unwrapped.
     */
    open fun setChargeVipAlertVisible(visible: Boolean) {
        findView<LinearLayout>(this, R.id.chargeVipAlertContainer)!!.run {
            isVisible = visible
        }
    }

    override fun createController(context: Context): WhoLikeMeController {
        return WhoLikeMeController().apply {
            setOnChatClick {
                launch {
                    gotoChat(this@WhoLikeMeListPage, it)
                }
            }
            setOnItemClick {
                launch {
                    checkUserInfo(
                        this@WhoLikeMeListPage,
                        it
                    )
                }
            }
            setOnSayHiClick {
                handleSayHi(it)
            }
            // Tapping a dimmed item opens the charge flow for that item's user rather than its
            // profile.
            setOnDimItemClick { item ->
                gotoChargeVipAndRefresh(item.userId)
            }
            setOnVoiceClick {
                // Items with no voiceUrl do nothing, and the user id is passed to the player as a
                // string.
                val voiceUrl = it.voiceUrl ?: return@setOnVoiceClick
                VoicePlayer.playRemoteUrl(context, it.userId.toString(), voiceUrl, null, 0x18)
            }
        }
    }

    fun gotoChargeVipAndRefresh(userId: Long?) {
        // Returns without starting the charge flow when the fragment is not attached to a context.
        val context = this.context ?: return

        launch {
            val result = PayMgr.runSendMessage(
                context = context,
                router = ModalRouter.getInstance(),
                entry = ChargeEntry.WHO_LIKE_ME,
                userId = userId
            )
            // On success, the VIP flag is reloaded before the list, so the banner and dimmed items
            // can change after a purchase.
            when (result) {
                is Result.Success -> {
                    vipViewModel.refresh()
                    viewModel.refresh()
                }

                is Result.Error -> showFailure(result.error, true)
            }
        }
    }

    /**
     * Reloads the list: null or false starts again from the first page, true fetches the next page.
     */
    fun loadList(more: Boolean?) {
        if (more == true) viewModel.loadMore() else viewModel.refresh()
    }

    fun handleSayHi(userInfo: UserInfo) {
        val context = this.context ?: return
        // Without props enabled, say-hi falls back to the charge flow for that user; otherwise a
        // location fix comes first, and sayHi runs only from the success callback.
        if (LoginManager.isPropsEnabled().not()) {
            gotoChargeVipAndRefresh(userInfo.userId)
        } else {
            EasyLocation.getLocation(
                context = context,
                failureMessage = getString(R.string.permission_location_match),
                success = {
                    launch {
                        sayHi(context, it, userInfo, this@WhoLikeMeListPage)
                    }
                }
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the first load before any view exists; LiveData hands the latest users to the
        // view observer once it attaches.
        viewModel.refresh()
    }

    final override fun onDestroyView() {
        // Leaves the controller with no lambdas that capture this fragment after its view is gone.
        controller.setOnSayHiClick(null)
        controller.setOnChatClick(null)
        controller.setOnItemClick(null)
        controller.setOnDimItemClick(null)
        controller.setOnVoiceClick(null)
        super.onDestroyView()
    }

    final override fun onPause() {
        // Any voice that is playing stops whenever the page pauses.
        VoicePlayer.release()
        super.onPause()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto load-more fetches the next page as the list nears its end, with no manual pull.
        smartRefreshLayout?.run {
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
        }
        // 组合：会员状态 + 列表数据
        val combined = combineLiveData(
            viewModel.users,
            vipViewModel.propsFlag
        ) { users, vip -> users to vip }
        combined.observe(viewLifecycleOwner, Observer { (users, vip) ->

            controller.setData(users, vip ?: false)
            val hasUsers = users?.isNotEmpty() == true
            // The banner shows only when there is at least one user and vip is exactly false: with
            // users=[a], vip=null hides it and vip=false shows it.
            setChargeVipAlertVisible(hasUsers && vip == false)
            // 更新刷新/加载及空态
            val shouldShowEmpty = users.isNullOrEmpty()
            smartRefreshLayout?.run {
                // Both finish calls run on every emission, so a pending pull or load-more ends
                // even when the result is empty.
                finishRefresh()
                finishLoadMore(true)
            }
            if (shouldShowEmpty) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
            ClientManager.getInstance().triggerHeartbeat()
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // A null error is ignored; a non-null one shows the error view with an empty action
            // and hides the empty view so the two never overlap.
            if (it != null) {
                showErrorView { }
                hideEmptyView()
            }
        })
        setupViews()
    }

    open fun setupViews() {
        // These two lookups are force-unwrapped, so the layout must contain both views, while
        // rvVerify is optional; the banner and the verify button both open the charge flow with no
        // user id.
        findView<TextView>(this, R.id.tvGotoChargeVip)!!.text = getString(R.string.find_me_vip)
        findView<LinearLayout>(this, R.id.chargeVipAlertContainer)!!.setOnClickListener {
            gotoChargeVipAndRefresh(userId = null)
        }
        val rvVerify = findView<MaterialButton>(this, R.id.rvVerify)
        rvVerify?.setOnClickListener {
            gotoChargeVipAndRefresh(userId = null)
        }

    }

    override val layoutId: Int get() {
        return R.layout.fragment_who_like_me_list
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    final override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    final override fun createRefreshHeader(): RefreshHeader {
        return AppUiUtils.createClassicsHeader(context)
    }

    final override fun onRetry() {
        // The reload waits 200 ms after a retry request.
        runDelayed(200L) {
            viewModel.refresh()
        }
    }

    final override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        // Configuring the refresh layout triggers a next-page load, while
        // onSmartRefreshLayoutReady reloads from the first page.
        viewModel.loadMore()
    }

    final override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        viewModel.refresh()
    }

    override fun showEmptyView() {
        // A missing emptyView is tolerated by the safe call, unlike the banner container.
        findView<LinearLayout>(this, R.id.emptyView)?.isVisible = true
    }

    override fun hideEmptyView() {
        findView<LinearLayout>(this, R.id.emptyView)?.isVisible = false
    }

}
