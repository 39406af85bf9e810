/*
 * Shows a refreshable list of thumb-up feeds in an Epoxy controller, backed by
 * FeedsThumbUpViewModel. Each new feeds list from the view model drives the controller data, the
 * refresh layout and the empty view, while a non-null failure only changes the refresh layout.
 * Loading resets pageIndex to initialPage before calling launchMoreRequest(true), and the layout
 * configuration hook starts launchMoreRequest(false). Click callbacks wired in createController
 * are removed again in onDestroyView.
 */
package app.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.auth.checkAuth
import app.list.EpoxyListFragment
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.userdetail.ActionClickListener
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.features.kingkong.feed.FeedThumbUpController
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import im.client.ClientManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FeedThumbUpPage : EpoxyListFragment<EpoxyController>(), ViewLookup {

    private val layoutRes = R.layout.feed_thumb_up_page

    private val viewModel by viewModels<FeedsThumbUpViewModel>()

    /**
     * Every findView call on this fragment goes through this cache.
     */
    private val viewFinder = ViewCache()

    companion object {
        private const val initialPage = 0
    }

    override fun <T : View> findView(owner: ViewLookup, id: Int): T = viewFinder.findView(owner, id)

    override val layoutId get() = layoutRes

    override fun createController(context: Context): EpoxyController {
        // Each callback is given this fragment, and onDestroyView clears all three again to drop
        // those references.
        return FeedThumbUpController().also {
            it.setOnItemClick(UserInfoCallback(this))
            it.setOnSayHiClick(LocationMatchPermissionHandler(this, context))
            it.setOnChatClick(DelayedLaunchAction(this))
        }
    }

    /**
     * Triggers a heartbeat on the shared ClientManager, then publishes a null result.
     */
    override fun clearHistory() {
        ClientManager.getInstance().triggerHeartbeat()

        publishResult(null)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * The cast relies on createController having returned a FeedThumbUpController. The callbacks
     * are cleared before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        (controller as FeedThumbUpController).apply {
            setOnItemClick(null)
            setOnSayHiClick(null)
            setOnChatClick(null)
        }
        super.onDestroyView()
    }

    override fun hideEmptyView() {
        val emptyView: LinearLayout? = findView(this, R.id.emptyTextView)
        emptyView?.visibility = View.GONE
    }

    override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        // Runs in the view model's scope, so the request is not tied to this view's lifecycle.
        viewModel.viewModelScope.launch { viewModel.launchMoreRequest(false) }
    }

    override fun showEmptyView() {
        val emptyView: LinearLayout? = findView(this, R.id.emptyTextView)
        emptyView?.visibility = View.VISIBLE
    }

    override fun createRefreshHeader(): RefreshHeader {
        return AppUiUtils.createClassicsHeader(requireContext())
    }

    override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(requireContext())
    }


    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        // Repeats the same reset and load as onViewCreated once the SmartRefreshLayout is ready,
        // so paging starts again from initialPage.
        viewModel.pageIndex = initialPage
        viewModel.viewModelScope.launch { viewModel.launchMoreRequest(true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView<MaterialToolbar>(this, R.id.toolbar)
            .setNavigationOnClickListener(ActionClickListener(3, this))

        findView<MaterialButton>(this, R.id.btn_discover_publish)?.let {
            // Blocks repeated taps for 500 ms
            it.setOnClickListener { button ->
                button.isClickable = false
                // The auth check runs in a new MainScope, and the newFeed route is pushed from
                // checkAuth's callback.
                MainScope().launch {
                    checkAuth(requireActivity(), 24) { ModalRouter.getInstance().pushRoute("newFeed", null, null, null) }
                }
                button.postDelayed({
                    button.isClickable = true
                }, 500L)
            }
        }

        // Restarts paging from initialPage and starts the first load in viewModelScope, so the
        // request can finish even if the view is recreated.
        viewModel.pageIndex = initialPage
        viewModel.viewModelScope.launch { viewModel.launchMoreRequest(true) }

        // Each new list goes to the controller, then SmartRefreshEnablerAlt is applied to the
        // refresh layout. The empty view shows for a null or empty list and is hidden otherwise.
        viewModel.feeds.observe(viewLifecycleOwner, Observer {
            (controller as FeedThumbUpController).setData(it)
            withRefreshLayout(SmartRefreshEnablerAlt.INSTANCE)
            if (it.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        })

        // A cleared failure (null) is ignored, so SmartRefreshEnabler is applied only for an
        // actual error.
        viewModel.failure.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                withRefreshLayout(SmartRefreshEnabler.INSTANCE)
            }
        })
    }


}
