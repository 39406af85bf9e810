package notice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import cn.jalvatra.android.widget.broadcast.ListView

/**
 * Before the strip scrolls one page on: when the current page is the last child, the first child
 * is moved behind it (and the scroll kept on the same page), so there is always a next page; the
 * adapter fills that page with the broadcast it gives next.
 */
class ListStartListener(private val listView: ListView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val count = listView.childCount
        if (count >= 2 && listView.currentIndex >= count - 1) {
            val first = listView.getChildAt(0)
            listView.removeViewAt(0)
            listView.addView(first)
            listView.currentIndex -= 1
            listView.scrollTo(0, listView.currentIndex * listView.measuredHeight)
        }
        listView.adapter?.highlightNext(listView.getChildAt(listView.currentIndex + 1))
    }
}
