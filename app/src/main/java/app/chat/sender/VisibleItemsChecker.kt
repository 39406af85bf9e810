package app.chat.sender

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Sets the flag when the last completely visible item is within three items of the end of the list.
class VisibleItemsChecker(
    val owner: MessageListFragment,
    val visibleRef: Ref.BooleanRef
) : Lambda<Unit>(1), Function1<RecyclerView, Unit> {
    /**
     * Throws unless the layout manager is a LinearLayoutManager.
     */
    override fun invoke(it: RecyclerView) {
        println("findFirstCompletelyVisibleItemPosition = ${(it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()}")
        val lastVisible = (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        println("findLastCompletelyVisibleItemPosition = $lastVisible")
        val numItems = owner.adapter?.itemCount ?: 0
        println("numItems = $numItems")

        // 20 items, last visible 17: 20 - 17 = 3, so true. With none fully visible (-1), true only
        // for two items or fewer.
        visibleRef.element = (numItems - lastVisible) <= 3
    }
}
