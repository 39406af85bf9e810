/*
 * Moves the profile pager to the selected tab and tells the album view model about the selection.
 */
package app.profile.ui

import cn.jalvatra.android.R

import androidx.viewpager.widget.ViewPagerFixed

class PageSelectedHandler(
    private val host: UserPageFragment
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        var fixed: ViewPagerFixed? = host.findViewByIdCached(host, R.id.user_profile_pager)
        // If the pager is not found, the view-model selection below still runs.
        fixed?.currentItem = tabIndex
        host.albumViewModel.select(tabIndex)
    }
}
