/*
 * Hosts a three-tab pager of relation lists and links its TabLayout to the ViewPager2 through a
 * TabLayoutMediator. It can also jump to a tab named by the fragment's pending route.
 * onViewCreated builds the adapter and mediator and then applies the route, and close applies the
 * route again. onDestroyView detaches the mediator and drops the adapter so the pager keeps no
 * reference to them.
 */
package app.relation

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.auth.ActionClickListener
import app.navigation.Closeable2
import app.navigation.FragmentUtils
import app.notice2.MultiCallback
import app.friends.FriendListFragment as FriendsListFragment
import app.ui.base.BaseWindowFragment
import app.view2.ViewCache
import app.view2.ViewLookup
import com.google.android.material.tabs.TabLayoutMediator
import pager.TitleResFragmentAdapter

class RelationTabsFragment : BaseWindowFragment(), Closeable2, ViewLookup by ViewCache() {

    private var pagerAdapter: RelationPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    override val layoutId: Int
        get() = R.layout.fragment_relation_layout

    inner class RelationPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : TitleResFragmentAdapter(fragmentManager, lifecycle) {

        // 标题列表
        private val tabTitles = arrayOf(R.string.who_like_me, R.string.friends, R.string.favorite)

        override fun getTitleResIds() = tabTitles

        // 根据位置创建对应的Fragment
        override fun createFragment(position: Int): Fragment {
            // Positions follow tabTitles. Position 1 uses the aliased
            // app.friends.FriendListFragment, while every other position uses the
            // FriendListFragment resolved from this package, which is a different class.
            return when (position) {
                0 -> WhoLikeMeFragment()
                1 -> FriendsListFragment()
                else -> FriendListFragment()
            }
        }
    }

    override fun close() {
        selectInitialTab()
    }

    override fun onDestroyView() {
        // The mediator is detached before the adapter is cleared, and super is called last, while
        // requireView still returns the view.
        tabMediator?.detach()
        tabMediator = null
        
        // 清空ViewPager2的Adapter引用
        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        viewPager?.adapter = null
        pagerAdapter = null
        
        super.onDestroyView()
    }

    companion object {
        const val defaultTab = 0
    }

    private fun selectInitialTab() {
        // Multiple routes are joined with "@", so ["friends", "x"] becomes "friends@x", which
        // matches no case and throws below.
        val routes = FragmentUtils.getRoutes(this).joinToString("@")
        if (routes.isNotEmpty() && !routes.isBlank()) {
            // Routes are cleared before they are used, so a later close or view recreation does
            // not apply them again.
            FragmentUtils.setRoutes(this, emptyList())
            val tagStr = when (routes) {
                "friends" -> "relationFriend"
                "favorite" -> "relationFavorite"
                "wholikeme", "wolikeme" -> "relationWholikeme"
                else -> ""
            }
            // For example, "favorite" maps to relationFavorite and then to index 2. An unknown
            // route leaves tagStr empty and throws IllegalArgumentException.
            val index = when (tagStr) {
                "relationWholikeme" -> 0
                "relationFriend" -> 1
                "relationFavorite" -> 2
                else -> throw IllegalArgumentException("unknown path $routes for relation")
            }
            // The tab switch is posted 100 ms later; if findView yields null by then, the selected
            // tab does not change.
            mainThreadRunner.postDelayed(100L) {
                findView<ViewPager2>(this, R.id.view_pager)?.setCurrentItem(index)
            }
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. 设置点击监听
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            ActionClickListener(10, this)
        )

        // 2. 初始化ViewPager2适配器
        pagerAdapter = RelationPagerAdapter(childFragmentManager, lifecycle)
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = pagerAdapter

        // 3. 绑定 TabLayout 和 ViewPager2
        tabMediator?.detach() // 先解绑之前的
        tabMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tab_layout),
            requireView().findViewById(R.id.view_pager),
            MultiCallback(9, this)
        ).apply { attach() } // 关联

        selectInitialTab()
    }
}
