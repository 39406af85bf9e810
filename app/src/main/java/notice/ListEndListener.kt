package notice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import cn.jalvatra.android.widget.broadcast.ListView

/** After the strip scrolled one page on: the next page is the current one. */
class ListEndListener(private val listView: ListView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (listView.currentIndex < listView.childCount - 1) {
            listView.currentIndex += 1
        }
    }
}
