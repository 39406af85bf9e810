/*
 * Scrolls a RecyclerView that has an Epoxy adapter so the model with the given id sits at the
 * start of the list, and does nothing for other adapters or unknown ids.
 */
package app.party

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.gson.internal.g_2

class ScrollToEpoxyItemAction(val itemId: Long) : Function1<RecyclerView, Unit> {
    override fun invoke(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter
        if(adapter is EpoxyControllerAdapter) {
            val item = adapter.copyOfModels.firstOrNull { it.id() == itemId }

            if(item != null) {
                val position = adapter.getModelPosition(item)
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                if (g_2.a) {
                    Log.v("MESSAGE/P", "scroll to position:$position with offset 0. numItems=${adapter.itemCount}")
                }
            }

        }
    }
}
