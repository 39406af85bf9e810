/*
 * Shows the user's income and a two-column grid of withdraw amounts. The balance comes from the
 * activity-scoped UserViewModel, and the amounts come from this fragment's WithdrawModelViewModel.
 * Both are combined so that each item's canExchange follows the current balance. Tapping an amount
 * either shows a toast or starts withdrawMoneyJob.
 */
package app.profit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.me.UserViewModel
import app.notice2.MultiCallback
import app.permission.DateUtils
import app.media.GridSpacingDecoration
import app.ui.base.BaseWindowFragment
import app.userdetail.ActionClickListener
import cn.jalvatra.android.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import location.combineLiveData
import scope.task.CoroutineScopes

class ProfitFragment : BaseWindowFragment() {
    /**
     * Scoped to this fragment, so the amount list is dropped with it, while profitViewModel is
     * shared across the activity.
     */
    private val viewModel by viewModels<WithdrawModelViewModel>()
    val profitViewModel by activityViewModels<UserViewModel>()
    private lateinit var adapter: WithdrawMoneyAdapter

    override val layoutId: Int
        get() = R.layout.fragment_profit_when_pay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads start on every view creation, so the balance and the amounts are fetched
        // again when the view is rebuilt.
        profitViewModel.refreshProfitData()
        // Runs in the view model's scope, not the view's, so the load keeps going if the view is
        // destroyed first.
        viewModel.viewModelScope.launch { withdrawDataLoadJob(viewModel) }
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(
            ActionClickListener(
                22, this@ProfitFragment
            )
        )
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setOnMenuItemClickListener(
            MultiCallback(
                5, this@ProfitFragment
            )
        )
        profitViewModel.profitInfo.observe(viewLifecycleOwner) {
            // A missing profit info or money shows "0".
            requireView().findViewById<TextView>(R.id.txt_income).text = it?.money?:"0"
        }

        adapter = WithdrawMoneyAdapter()
        adapter.itemClickListener = {
            if(DateUtils.parseFloatOrZero(it.money) > DateUtils.parseFloatOrZero(profitViewModel.profitInfo.value?.money)){
                requireContext().toast("余额不足")
            }else{
                CoroutineScopes.launch(this@ProfitFragment, block = { withdrawMoneyJob(it, this@ProfitFragment) })
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = this@ProfitFragment.adapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingDecoration(
                    2,  // number of columns
                    true // include edge
                )
            )
        }


         // Re-runs whenever either the amount list or the profit info changes, so canExchange is
         // recomputed against the latest balance.
         viewModel.models.combineLiveData(profitViewModel.profitInfo) { list, info -> Pair(list, info) }
            .observe(viewLifecycleOwner) {
                var money = DateUtils.parseFloatOrZero(it.second?.money?:"")
                it.first?.forEach(){
                    // For example, a balance of 50 marks an item of 30 as exchangeable and an item
                    // of 100 as not, and equal values count as exchangeable.
                    it.canExchange = money >= DateUtils.parseFloatOrZero(it.money)
                }
                // A null or empty list gives the adapter an empty list, and any other list is
                // copied before the whole grid is redrawn.
                adapter.items = if(it.first.isNullOrEmpty()) emptyList() else it.first!!.toList()
                adapter.notifyDataSetChanged()
            }
    }

    /** The class-init marker the menu dispatcher (app.notice2.MultiCallback) reads before it handles this page. */
    companion object { const val DEFAULT_STATE = 0 }
}
