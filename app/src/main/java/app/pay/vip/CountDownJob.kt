/*
 * Counts down a time limit on the VIP list row that was selected when the job starts, rewriting
 * that row's tvTotalPrice label once a second as "限时: -HH:MM:SS" and hiding the label when time
 * runs out. The class is itself a suspend function taking a LaunchScope, so it can be launched as
 * a task, and invoke just forwards to run.
 */
package app.pay.vip

import cn.jalvatra.android.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

class CountDownJob(private val totalMillis:Long,private val modal: VipModal) : suspend (LaunchScope) -> Unit {

   /** The form the first-visit task launches: the completion it passes is null. */
   constructor(totalMillis: Long, modal: VipModal, completion: Continuation<Unit>?) : this(totalMillis, modal)

   /** Run as a launched task in the sheet's scope. */
   override suspend fun invoke(scope: LaunchScope) = run()

   suspend fun run() {
       val adapter = modal.vipAdapter
       val list = adapter?.items
       // Returns without counting if the adapter or its items are null or no item is selected. The
       // index is fixed here, so selecting another row later does not move the countdown.
       val index = list?.indexOfFirst {
            it.isSelected
        } ?:return
       if (index == -1) return
        var leftMillis = totalMillis
        while (leftMillis > 0) {
            // The row is looked up again on each tick because it may be scrolled away or rebound;
            // while it is unbound, that tick changes nothing.
            val vipListRv = modal.findViewById<RecyclerView?>(R.id.vipListRv)
            val targetChild = vipListRv?.findViewHolderForAdapterPosition(index)?.itemView
            val priceDetailRightTipsTv = targetChild?.findViewById<TextView?>(R.id.tvTotalPrice)
            // Example: 3,725,000 ms gives 3725 s, shown as 01:02:05; hours do not wrap, so 100
            // hours shows as 100.
            val sec = leftMillis / 1000
            val seconds = sec % 60
            val minutes = sec / 60 % 60
            val hours = sec / 60 / 60
            val m = String.format("%02d", minutes)
            val s = String.format("%02d", seconds)
            val h = String.format("%02d", hours)
            priceDetailRightTipsTv?.text = "限时: -$h:$m:$s"
            delay(1000)
            leftMillis -= 1000
        }
        val vipListRv = modal.findViewById<RecyclerView?>(R.id.vipListRv)
        val targetChild = vipListRv?.findViewHolderForAdapterPosition(index)?.itemView
        // If the row is not bound when the loop ends, the label is not hidden.
        val priceDetailRightTipsTv = targetChild?.findViewById<TextView?>(R.id.tvTotalPrice)?.apply {
            visibility = View.GONE
        }
    }
}
