package app.chat.sender

import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListFragment

/** Runs [block] on the list's RecyclerView; nothing happens before the view exists. */
fun BaseListFragment<*>.recyclerView(block: RecyclerView.() -> Unit) {
    withRecyclerView { it.block() }
}
