/*
 * Fragment that shows a list of MineTiaModel items through a MineTiaController fed from the view
 * model's LiveData. View creation and refresh-layout readiness both set the view model page to
 * DEFAULT_PAGE and then launch DoRealLoadCoroutine with true. Refresh-layout configuration
 * launches it with false. Row taps lead to a payment flow or an auth-checked user route, a
 * location request before a greeting, or chat. onDestroyView clears the controller callbacks.
 */
package minetia

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.auth.checkAuth
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.navigation.ModalRouter
import app.refresh.createClassicsHeader
import app.userdetail.MultiActionClickListener
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaController
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import im.client.ClientManager
import im.client.reset
import kotlinx.coroutines.launch
import location.EasyLocation
import pub.fury.meta.Failure

open class MineTiaPage : EpoxyListFragment<MineTiaController>(), ViewLookup {
    companion object {
        /**
         * Zero; both full reloads below reset the view model page to it.
         */
        val DEFAULT_PAGE = MineTiaApi.BEGIN
    }

    private val layoutRes = 2131558616
    override val layoutId: Int get() = layoutRes

    /**
     * The view model is created lazily on first access. getViewModel() is open, so a subclass can
     * supply another one.
     */
    private val viewModel = viewModels<MineTiaViewModel>()

    open fun getViewModel(): MineTiaViewModel = viewModel.value

    override fun showEmptyView() {
        (
            findView<LinearLayout?>(this, 2131362357)
            )?.setVisibility(View.VISIBLE)
    }

    override fun hideEmptyView() {
        (
            findView<LinearLayout?>(this, 2131362357)
            )?.setVisibility(View.GONE)
    }

    /**
     * This starts a fresh first-page load, separate from the one launched in onViewCreated.
     */
    final override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        getViewModel().page = DEFAULT_PAGE
        getViewModel().viewModelScope.launch(
            block = DoRealLoadCoroutine(
                getViewModel(),
                true,
            ),
        )
    }

    /**
     * The page is left as it is, so this load continues from whatever page the view model holds.
     */
    final override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        getViewModel().viewModelScope.launch(
            block = DoRealLoadCoroutine(
                getViewModel(),
                false,
            ),
        )
    }

    final override fun onReset() {
        ClientManager.instance.reset()
        resetState(null)
    }

    override fun createController(context: Context): MineTiaController {
        return MineTiaController().also { controller ->
            controller.onItemClick = {
                goToDetail(it)
            }
            controller.onSayHiClick = {
                requestLocationAndMatch(it)
            }
            controller.onChatClick = {
                val userInfo = it
                launch {
                    GotoChatCoroutine(userInfo)
                }
            }
        }
    }

    /**
     * Male users without props enabled go to the payment task, which reloads the list on success.
     * Everyone else navigates to the user route from inside checkAuth's callback.
     */
    fun goToDetail(userInfo: UserInfo) {
        if (LoginManager.isMale && !LoginManager.isPropsEnabled) {
            val userId = userInfo.userId
            context?.let { context ->
                launch {
                    ChargeVipRefreshTask(
                        context,
                        this@MineTiaPage,
                        userId,
                    )
                }
            }
        } else {
            launch {
                activity.checkAuth(39) {
                    ModalRouter.getInstance().navigate(
                        "user",
                        mapOf(
                            "userInfo" to userInfo,
                        ),
                    )
                }
            }
        }
    }

    fun requestLocationAndMatch(userInfo: UserInfo) {
        // Returns without requesting a location when the fragment has no context.
        val context = context ?: return
        EasyLocation.getLocation(
            context,
            getString(2131886859),
        ) { location: Location? ->
            launch {
                SayHiCoroutine(
                    context,
                    location,
                    userInfo,
                    this@MineTiaPage,
                )
            }
        }
    }

    /**
     * The three callbacks are cleared before super, so the controller holds no lambdas from this
     * fragment's view.
     */
    final override fun onDestroyView() {
        controller.onItemClick = null
        controller.onSayHiClick = null
        controller.onChatClick = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView<MaterialToolbar>(
            this,
            2131363356,
        ).setNavigationOnClickListener(
            MultiActionClickListener(
                5,
                this,
            ),
        )
        // The page is reset before the launch, so each new view starts its first load from zero.
        getViewModel().page = DEFAULT_PAGE
        getViewModel().viewModelScope.launch(
            block = DoRealLoadCoroutine(
                getViewModel(),
                true,
            ),
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        getViewModel().mineTiaList.observe(
            viewLifecycleOwner,
        ) { resList: List<MineTiaModel>? ->
            controller.setData(resList)
            withRefreshLayout { refreshLayout: SmartRefreshLayout -> SmartRefreshSetup.INSTANCE.invoke(refreshLayout) }
            // A null list counts as empty and shows the empty view.
            val dataList = resList ?: emptyList()
            if (dataList.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
        getViewModel().failure.observe(
            viewLifecycleOwner,
        ) { errorFailure: Failure? ->
            errorFailure?.let {
                withRefreshLayout { refreshLayout: SmartRefreshLayout -> SmartRefreshSetup.INSTANCE.invoke(refreshLayout) }
                hideEmptyView()
            }
        }
    }

    private val viewFinder = ViewCache()
    final override fun <T : View?> findView(owner: ViewLookup, id: Int): T {
        return viewFinder.findView(owner, id)
    }

    final override fun createRefreshHeader(): RefreshHeader {
        return context.createClassicsHeader()
    }

    final override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }
}
