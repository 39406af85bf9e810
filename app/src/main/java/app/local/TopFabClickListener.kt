package app.local

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.jalvatra.android.R
import com.google.android.material.appbar.AppBarLayout

/**
 * 置顶悬浮按钮: brings the local tab back to its top. The collapsed header (AppBar) is expanded
 * again with animation, and the list page shown in the pager is scrolled to its first item.
 * Clicks are ignored for 500 ms like the other fabs of this page.
 */
class TopFabClickListener(
    private val clickedView: View,
    private val otherView: View,
    private val page: LocalFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickedView.isClickable = false
        val root = page.view
        root?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true, true)
        val pager = root?.findViewById<ViewPager2>(R.id.viewpager)
        if (pager != null) {
            // ViewPager2 tags its pages "f" + item id; the list page holds the recycler to scroll.
            val current = page.childFragmentManager.findFragmentByTag("f" + pager.currentItem)
            current?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.left_recycler)
                ?.smoothScrollToPosition(0)
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}

/** The icon inside the top fab does what the fab does. */
typealias TopIconClickListener = TopFabClickListener
