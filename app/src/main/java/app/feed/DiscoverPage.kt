/*
 * Hosts a ViewPager of two child pages under a sliding tab row and routes deep links into them.
 * onViewCreated builds the adapter on the child fragment manager and binds the titles, resolved
 * from the adapter's resource ids. onDestroyView drops the adapter. showStacks picks the tab from
 * the first stack entry's path, then forwards the rest of the stack from a runnable posted to the
 * view. The rest goes to the child the adapter reports as current, but only if that child is
 * itself a BroadcastRegistry.
 */
package app.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.navigation.StackEntry
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import cn.jalvatra.android.features.party.PartyListPage
import com.flyco.tablayout.SlidingTabLayout
import pager.ResourceTabPagerAdapter
import subrouter.BroadcastRegistry

/**
 * The home "discover" tab: a tab row over two pages, parties ("dParties") and the moments feed
 * ("dFeeds"), as the home route lists them.
 */
open class DiscoverPage : BaseWindowFragment(), BroadcastRegistry {

    class DiscoverPagerAdapter(context: Context, manager: FragmentManager) :
        ResourceTabPagerAdapter(context, manager) {
        /** Index 0 is PartyListPage ("dParties"), 1 the feed page ("dFeeds"). */
        private val tabTitles = arrayOf(R.string.discover_tab_parties, R.string.discover_tab_feeds)

        /**
         * Any position other than 0 yields the feeds page; getCount keeps positions to 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) PartyListPage() else app.feed2.FeedsFragment()
        }

        override fun getTitleResIds(): Array<Int> = tabTitles

        /** One page per tab title. */
        override fun getCount(): Int = tabTitles.size
    }

    override val layoutId: Int
        get() = R.layout.window_discover_page

    var pagerAdapter: ResourceTabPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DiscoverPagerAdapter(requireContext(), childFragmentManager)
        pagerAdapter = adapter
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        // Titles are resolved in adapter order, so title i labels page i.
        val titles = adapter.getTitleResIds().map { getString(it) }.toTypedArray()
        view.findViewById<SlidingTabLayout>(R.id.tab).setViewPager(pager, titles)
    }

    override fun onDestroyView() {
        // Clears the adapter's held child before the adapter is dropped; a later showStacks
        // forward then finds pagerAdapter null and does nothing.
        pagerAdapter?.currentFragment = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun showStacks(stacks: List<StackEntry<*>>) {
        if (stacks.isEmpty()) {
            return
        }
        val first = stacks.first()
        // An unknown path throws instead of leaving the tab as it was. For example, paths [dFeeds,
        // x] select index 1 and pass [x] on.
        val index = when (first.path) {
            "dParties" -> 0
            "dFeeds" -> 1
            else -> throw IllegalArgumentException("unknown path ${first.path} for discover page")
        }
        requireView().findViewById<ViewPager>(R.id.pager).currentItem = index
        val remaining = stacks.subList(1, stacks.size)
        // Posting the forward lets the pager's switch be handled before currentFragment is read.
        requireView().post {
            val current = pagerAdapter?.currentFragment
            if (current is BroadcastRegistry) {
                current.showStacks(remaining)
            }
        }
    }
}
