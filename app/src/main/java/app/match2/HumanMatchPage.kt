/*
 * Fragment that lets the user step through candidate users in a pager and like the one shown. The
 * user list is requested from the fragment-scoped view model in onCreate. Once the view exists,
 * the LiveData observer pushes each list into a fresh pager adapter. Every button reads the
 * pager's current item through the cached view lookup, and the like button hands that index to the
 * view model and turns the Result into a toast. Each button blocks itself for 500 ms after a tap.
 */
package app.match2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import location.showResToast

// 摘要：真人匹配页。
// 逻辑：ViewPager 展示用户列表；喜欢按钮通过 ViewModel 更新喜欢状态，上一个/下一个按钮切换页面。
class HumanMatchPage : BaseWindowFragment(), ViewLookup by ViewCache() {

    companion object {
        /** The page's class-init marker that the result observer reads. */
        @JvmField
        val zeroValue = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so the loaded list outlives view recreation and is
     * shared by onCreate, the observer and showCurrentUser.
     */
    private val viewModel: HumanMatchViewModel by viewModels()
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MatchPagerAdapter

    /** The cached view lookup of [ViewLookup], under the name this page calls it by. */
    private fun <T : View> findViewCached(owner: ViewLookup, id: Int): T = findView(owner, id)

    override val layoutId: Int = R.layout.window_sub

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate, so it is not repeated when only the view is recreated.
        viewModel.loadUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = findViewCached<MaterialToolbar>(this, R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        val container = findViewCached<ConstraintLayout>(this, R.id.matchRoot)
        // The top padding is forced to 0 while left, right and bottom keep their current values,
        // and the insets are returned as received.
        container.applyPaddingListener { v, insets, defaultPadding ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }

        // 摘要：喜欢按钮。
        // 决策：调用 likeUser，成功时按返回的状态提示，失败时显示错误；点击后 500ms 内不可再次点击。
        findViewCached<MaterialButton>(this, R.id.btn_like)?.let { btn ->
            btn.setOnClickListener { v ->
                v.isClickable = false
                MainScope().launch {
                    // The pager's current page index is the position passed to likeUser, so the
                    // liked user is whichever page is visible when the coroutine runs.
                    val result = viewModel.likeUser(findViewCached<ViewPager>(this@HumanMatchPage, R.id.match_pager).currentItem)
                    if (result is Result.Error) {
                        showFailure(result.error, false)
                    }
                    if (result is Result.Success) {
                        // A true value means the user is now liked and false means the like was
                        // removed, so one button toggles both ways.
                        if (result.value) {
                            showResToast(R.string.match_liked)
                        } else {
                            showResToast(R.string.match_like_cancelled)
                        }
                    }
                }
                // Clickability comes back after 500 ms whether or not likeUser has finished.
                v.postDelayed({ v.isClickable = true }, 500)
            }
        }

        // 摘要：上一个用户按钮。
        // 决策：切换到上一页；点击后 500ms 内不可再次点击。
        findViewCached<MaterialButton>(this, R.id.btn_dislike)?.let { btn ->
            btn.setOnClickListener { v ->
                v.isClickable = false
                MainScope().launch {
                    // On page 0 this asks for -1, which ViewPager clamps to 0, so the pager stays
                    // on the first user.
                    findViewCached<ViewPager>(this@HumanMatchPage, R.id.match_pager).setCurrentItem(findViewCached<ViewPager>(this@HumanMatchPage, R.id.match_pager).currentItem - 1, true)
                }
                v.postDelayed({ v.isClickable = true }, 500)
            }
        }

        // 摘要：下一个用户按钮。
        // 决策：切换到下一页；点击后 500ms 内不可再次点击。
        findViewCached<MaterialButton>(this, R.id.btn_next)?.let { btn ->
            btn.setOnClickListener { v ->
                v.isClickable = false
                MainScope().launch {
                    // On the last page the index past the end is clamped by ViewPager to the last
                    // item, so nothing moves.
                    findViewCached<ViewPager>(this@HumanMatchPage, R.id.match_pager).setCurrentItem(findViewCached<ViewPager>(this@HumanMatchPage, R.id.match_pager).currentItem + 1, true)
                }
                v.postDelayed({ v.isClickable = true }, 500)
            }
        }

        adapter = MatchPagerAdapter().apply {
            itemClickListener = UserInfoRichHandler(this@HumanMatchPage)
        }
        findViewCached<ViewPager>(this, R.id.match_pager).apply {
            this.adapter = this@HumanMatchPage.adapter
            // 摘要：ViewPager 页间距。
            // 决策：4dp 页间距。
            pageMargin = SizeUtils.dp2px(4f)
            // Passing false keeps the normal drawing order of pages.
            setPageTransformer(false, MatchPageTransformer(0))
            addOnPageChangeListener(PagerChangeListener(this@HumanMatchPage))
        }

        // The observer is tied to viewLifecycleOwner, so it detaches with the view. A new view's
        // observer receives the latest list at once and fills the newly created adapter.
        viewModel.users.observe(viewLifecycleOwner) { users ->
            adapter.setUsers(users)
            showCurrentUser()
        }
    }

    // 取当前页对应的用户。
    fun showCurrentUser() {
        // Returns early until the first list has arrived.
        val users = viewModel.users.value ?: return
        val index = findViewCached<ViewPager>(this, R.id.match_pager).currentItem
        // Yields null when the index is out of range, e.g. index 0 of an empty list.
        val user = users.getOrNull(index)
    }

}
