/*
 * Shows the user's score and two grids of exchange offers, diamonds and money, on one RecyclerView
 * whose adapter the tab bar swaps. IntegralDataLoader fills ExchangeViewModel from onCreate; its
 * lists feed the adapters, and its exchangeEnabled signal attaches the diamond list.
 * UserViewModel, shared with the activity, supplies the score, which gates item clicks and sets
 * each money item's canExchange flag. A successful exchange refreshes that score, so the score
 * text and the money flags update through the same observers.
 */
package app.profit
import app.view2.findView

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.me.UserViewModel
import app.media.GridSpacingDecoration
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.view2.ViewCache
import app.view2.ViewLookup
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import location.combineLiveData
import location.showFailure

class IntegralFragment2 : BaseWindowFragment(), ViewLookup by ViewCache() {

    private lateinit var diamondAdapter: ExchangeDiamondAdapter
    private lateinit var moneyAdapter: ExchangeMoneyAdapter

    override val layoutId = R.layout.integral_fragment
    /**
     * Scoped to this fragment, so the offer lists live only as long as it does, while the score
     * model below is shared with the hosting activity.
     */
    private val integralViewModel by viewModels<ExchangeViewModel>()
    internal val profitViewModel by activityViewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the view model's scope rather than the view's, so the load survives view
        // recreation and is cancelled only when the view model is cleared.
        integralViewModel.viewModelScope.launch {
            IntegralDataLoader(integralViewModel).load()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation so the shown score, and the money flags derived from
        // it, are current.
        profitViewModel.refreshProfitData()
        findView<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { closeFragment() }
        // Returning true consumes the click; any other menu item falls through as unhandled.
        findView<MaterialToolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_delete) {
                launchFragment(IntegralFragment())
                true
            } else {
                false
            }
        }

        profitViewModel.profitInfo.observe(viewLifecycleOwner) {
            findView<TextView>(R.id.score).text = (it?.score ?: 0).toString()
        }

        findView<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    selectDiamondTab()
                } else {
                    selectMoneyTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    selectDiamondTab()
                } else {
                    selectMoneyTab()
                }
            }
        })

        diamondAdapter = ExchangeDiamondAdapter().apply {
            // The cached score is checked before any request: with score 80 and needScore 100 only
            // a toast shows. A score not yet loaded counts as 0, so every click with a positive
            // needScore is refused until profit info arrives.
            itemClickListener = {
                val score = profitViewModel.profitInfo.value?.score ?: 0
                if (score < it.needScore) {
                    toast("积分不足")
                } else {
                    // On SuccessResponse the score is refreshed before the response goes to
                    // handleResponse; other successful responses are still handed over. Errors of
                    // type HttpException also go to handleResponse, all others to showFailure.
                    launch {
                        val scoresResult = callApi {
                            api().exchangeDiamonds(it["coinBase"].toString())
                        }
                        if (scoresResult is Result.Success) {
                            val response = scoresResult.value
                            if (response is SuccessResponse) {
                                profitViewModel.refreshProfitData()
                            }
                            handleResponse(response)
                        }
                        if (scoresResult is Result.Error) {
                            val exception = scoresResult.error
                            if (exception is HttpException) {
                                handleResponse(exception)
                            } else {
                                exception.showFailure()
                            }
                        }
                    }
                }
            }
        }
        moneyAdapter = ExchangeMoneyAdapter().apply {
            // Same score gate and request flow as the diamond click, but calling exchangeMoney.
            itemClickListener = {
                val score = profitViewModel.profitInfo.value?.score ?: 0
                if (score < it.needScore) {
                    toast("积分不足")
                } else {
                    launch {
                        val moneyResult = callApi {
                            api().exchangeMoney(it["coinBase"].toString())
                        }
                        if (moneyResult is Result.Success) {
                            val response = moneyResult.value
                            if (response is SuccessResponse) {
                                profitViewModel.refreshProfitData()
                            }
                            handleResponse(response)
                        }
                        if (moneyResult is Result.Error) {
                            val exception = moneyResult.error
                            if (exception is HttpException) {
                                handleResponse(exception)
                            } else {
                                exception.showFailure()
                            }
                        }
                    }
                }
            }
        }

        findView<RecyclerView>(R.id.recyclerView).apply {
            // Both adapters share this two-column grid, so switching tabs only swaps the adapter.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    true,
                    SizeUtils.dp2px(4f),
                    4
                )
            )
        }

        integralViewModel.diamonds.observe(viewLifecycleOwner) {
            // A fresh copy is assigned, with null becoming emptyList(); notifyDataSetChanged then
            // redraws every cell.
            diamondAdapter.items = if (it.isNullOrEmpty()) emptyList() else it.toList()
            diamondAdapter.notifyDataSetChanged()
        }
        // Pairing with profitInfo makes the money list recompute whenever either the offers or the
        // score changes.
        integralViewModel.moneyItems
            .combineLiveData(
                profitViewModel.profitInfo
            ) { first, second ->
                first to second
            }.observe(viewLifecycleOwner) {
                // onEach mutates the items in place: with score 30, an item with money 50 gets
                // canExchange false and one with money 30 gets true, as the test is <=. A null
                // profit info counts as score 0.
                val items = it.first?.onEach { item ->
                    item.canExchange = (item.money <= (it.second?.score ?: 0))
                }
                moneyAdapter.items = if (items.isNullOrEmpty()) emptyList() else items.toList()
                moneyAdapter.notifyDataSetChanged()
            }

        integralViewModel.exchangeEnabled.observe(viewLifecycleOwner) {
            // exchangeEnabled is set even after failed loads, so the grid always gets an adapter
            // once loading ends.
            val tab = findView<TabLayout>(R.id.tabLayout).getTabAt(0)
            findView<TabLayout>(R.id.tabLayout).selectTab(tab, true)
            // Tab 0 is already the selected tab when the page opens, so selectTab reports only a
            // reselect, which the listener ignores: the diamond list is attached here.
            selectDiamondTab()
        }

    }

    /**
     * Marks the diamond TabItem and attaches its adapter; selectMoneyTab mirrors this for money.
     * The safe calls skip any view found as null.
     */
    private fun selectDiamondTab() {
        findView<TabItem>(R.id.diamond)?.isSelected = true
        findView<TabItem>(R.id.money)?.isSelected = false
        findView<RecyclerView>(R.id.recyclerView)?.adapter = diamondAdapter
    }

    private fun selectMoneyTab() {
        findView<TabItem>(R.id.diamond)?.isSelected = false
        findView<TabItem>(R.id.money)?.isSelected = true
        findView<RecyclerView>(R.id.recyclerView)?.adapter = moneyAdapter
    }


    companion object {
        /** Read by the shared result observer (its case 28 and default branch). */
        const val DEFAULT_FLAG = 0
    }
}
