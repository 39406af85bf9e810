package app.chat.items

import android.view.View
import app.list.EpoxyViewHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate for holder views: looks viewId up in the bound item view on first read and keeps it.
 */
fun <V : View> EpoxyViewHolder.lazyFindView(viewId: Int): ReadOnlyProperty<EpoxyViewHolder, V> =
    object : ReadOnlyProperty<EpoxyViewHolder, V> {
        private var cached: V? = null

        override fun getValue(thisRef: EpoxyViewHolder, property: KProperty<*>): V {
            cached?.let { return it }
            val found: V = thisRef.view.findViewById(viewId)
            cached = found
            return found
        }
    }
