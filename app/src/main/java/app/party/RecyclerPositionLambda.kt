package app.party

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

/**
 * Reports through the shared Ref whether the list is near its bottom, for the caller to read after
 * invoking.
 */
class RecyclerPositionLambda(
    private val page: PartyMsgListPage,
    private val nearBottom: Ref.BooleanRef
) : (RecyclerView) -> Unit {
    /** [invoke] under the name the Java list updater calls. */
    fun m(recyclerView: RecyclerView) = invoke(recyclerView)

    override fun invoke(recyclerView: RecyclerView) {
        val firstVisible = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        if (com.google.gson.internal.g_2.b) {
            Log.d("MESSAGE/P", "findFirstCompletelyVisibleItemPosition = $firstVisible")
        }
        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager)
            .findLastCompletelyVisibleItemPosition()
        if (com.google.gson.internal.g_2.b) {
            Log.d("MESSAGE/P", "findLastCompletelyVisibleItemPosition = $lastVisible")
        }

        // 计算剩余未完全显示的item数量，判断是否接近列表底部（剩余≤3）
        val totalItemCount = page.adapter?.itemCount ?: 0
        if (com.google.gson.internal.g_2.b) {
            Log.d("MESSAGE/P", "numItems = $totalItemCount")
        }
        // Near bottom means at most 3 items past the last fully visible one. For example, 50 items
        // with 46 last visible gives 3, which is true.
        nearBottom.element = totalItemCount - lastVisible - 1 <= 3
    }
}
