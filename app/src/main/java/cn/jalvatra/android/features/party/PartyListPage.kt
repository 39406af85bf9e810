/*
 * Shows the parties held by an activity-scoped PartyListVM as a pull-to-refresh Epoxy list. When
 * the view is created, the page sets up the toolbar and the refresh layout, sends each liveList
 * emission to PartyController, then asks the view model to refresh. The controller turns each
 * PartyInfo into one item model whose join action calls onItemClick, which is bound in
 * createController and cleared in onDestroyView.
 */
package cn.jalvatra.android.features.party

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cn.jalvatra.android.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import app.list.EpoxyListFragment
import app.party.PartyItemModelBuilder
import app.party.PartyListRefreshCoroutine
import app.party.PartyListVM
import pub.fury.im.data.party.PartyInfo
import app.permission.AppUiUtils
import app.view2.ViewCache
import app.view2.ViewLookup
import kotlinx.coroutines.launch

class PartyListPage : EpoxyListFragment<EpoxyController>(), ViewLookup {

    companion object {
        /** The page's class-init marker that the result observer reads. */
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so the list state is shared with other fragments of that
     * activity and outlives this page's view.
     */
    internal val viewModel by activityViewModels<PartyListVM>()
    /**
     * Read once on first use; a missing arguments bundle or key means the toolbar is shown.
     */
    private val hideToolBar by lazy { arguments?.getBoolean("hideToolBar") ?: false }

    private val viewFinder = ViewCache()

    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        launch {
            PartyListRefreshCoroutine(this@PartyListPage)
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_party_list
    }

    override fun createController(context: Context): EpoxyController {
        return PartyController().apply {
            onItemClick = PartyItemClickReference(this@PartyListPage)::invoke
        }
    }

    override fun createRefreshFooter(): RefreshFooter? {
        return ClassicsFooter(requireContext())
    }

    override fun createRefreshHeader(): RefreshHeader? {
        return AppUiUtils.createClassicsHeader(requireContext())
    }

    override fun <T : View> findView(owner: ViewLookup, id: Int): T {
        return viewFinder.findView(owner, id)
    }

    class PartyController : TypedEpoxyController<List<PartyInfo>?>() {

        var onItemClick : ((PartyInfo)->Unit)? = null

        override fun buildModels(data: List<PartyInfo>?) {

            // Null data builds no models; a null desc becomes an empty string and memberCount is
            // shown as text, e.g. 12 becomes "12".
            data?.forEach {
                PartyItemModelBuilder().apply {
                    setItemId(it.id)
                    setName(it.name)
                    setMemberCount(it.memberCount.toString())
                    setFulled(it.isFull)
                    setDescStr(it.desc ?: "")
                    setIconUrl(it.icon)
                    // onItemClick is read when the join action fires, not when the model is built,
                    // so taps do nothing once onDestroyView has cleared it.
                    setJoinAction {
                        onItemClick?.invoke(it)
                    }
                }.let(this::add)
            }

        }
    }

    override fun onDestroyView() {
        (controller as PartyController).let {
            // Drops the controller's reference to the click handler that wraps this page; the cast
            // holds because createController only returns a PartyController.
            it.onItemClick = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (hideToolBar) {
            findView<MaterialToolbar>(this, R.id.toolBar).isVisible = false
        } else {
            findView<MaterialToolbar>(this, R.id.toolBar).isVisible = true
        }
         findView<MaterialToolbar>(this, R.id.toolBar).setNavigationOnClickListener {
             requireActivity().onBackPressed()
         }

        (refreshLayout)?.run {
            // Pull-to-refresh only; loading more pages is turned off.
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableScrollContentWhenLoaded(false)
        }

        viewModel.let {
            // Tied to the view lifecycle, so the observer goes away with the view; a null list is
            // shown as an empty list, which clears the items.
            viewModel.liveList.observe(viewLifecycleOwner) { list ->
                (controller as PartyController).setData(list ?: emptyList())
            }
        }

        // Asks for a fresh list each time the view is created, not only on the first launch.
        launch {
            viewModel.let {
                it.refresh("PartyListVM")
            }
        }
    }

}
