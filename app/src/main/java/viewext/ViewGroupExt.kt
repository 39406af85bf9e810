@file:JvmName("ViewGroupExtKt")

package viewext

import android.view.View
import android.view.ViewGroup

/** The group's child views, in layout order (read live: views added later are seen). */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = object : Iterator<View> {
            private var index = 0
            override fun hasNext() = index < childCount
            override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }
