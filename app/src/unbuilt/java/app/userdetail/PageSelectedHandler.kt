/*
 * Syncs the selected album page: moves the content pager to index when the view exists, and always
 * stores index in albumViewModel.
 */
package app.userdetail

import androidx.viewpager.widget.ViewPagerFixed
import e2.UserPage
import cn.jalvatra.android.R

class PageSelectedHandler(val page : UserPage): Function1<Int, Unit> {
    override fun invoke(index : Int) {

        val view = page.view?.findViewById<ViewPagerFixed>(R.id.contentViewPager)
        if (view != null) {
            view.setCurrentItem(index)
        }
        page.albumViewModel.setSelectedPage(index)
    }
}
