/*
 * Fragment that shows emotional Q&A questions one per page in a ViewPager2 with a progress bar.
 * onViewCreated sets up the toolbar, then loads the questions asynchronously and builds the pager
 * only on success. An answer change moves to the next page, and the page callback updates
 * progress. Subclasses customise the open setupPager, setupToolbar and unregisterPageCallback
 * methods, while the view lifecycle methods stay final.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import app.api.callApiV2
import app.input.MultiActionListener
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.MultiActionClickListener
import cn.jalvatra.android.api.profile.EmotionalQA
import com.google.android.material.appbar.MaterialToolbar
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import location.showFailure
import scope.task.CoroutineScopes

open class EditEmotionQAPage : BaseWindowFragment(),
    AndroidExtensionsBase by AndroidExtensionsImpl() {
    override val layoutId: Int = R.layout.module_interact_fragment_emotional_qa

    /**
     * Read once on first access. It falls back to "" when the key is absent, but requireArguments
     * throws if the fragment has no arguments at all.
     */
    protected val pageTitle by lazy {
        requireArguments().getString("title", "")
    }
    /**
     * Both are assigned only in setupPager, so after a failed load they stay unset. That is why
     * readers check isInitialized first.
     */
    private lateinit var adapter: EmotionalQaAdapter
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /** The question pager's adapter, or null before the questions have loaded (the toolbar's save item reads it). */
    fun getQaAdapter(): EmotionalQaAdapter? = if (::adapter.isInitialized) adapter else null

    /**
     * 设置pager
     */
    open fun setupPager(items: List<EmotionalQA>?) {
        adapter = EmotionalQaAdapter().also {
            // Swiping is disabled below, so each changed answer advances the pager through this
            // callback.
            it.onChanged = {
                val currentItem = findViewByIdCached<ViewPager2>(this, R.id.emotional_pager).currentItem
                findViewByIdCached<ViewPager2>(this, R.id.emotional_pager).setCurrentItem(currentItem + 1)
            }
        }
        //设置adapter 到上面来
        findViewByIdCached<ViewPager2>(this, R.id.emotional_pager).adapter = adapter
        // With null items the pager is still attached, using the adapter's default items.
        if (items != null) {
            adapter.items = items
        }

        //监听页面切换
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Float division keeps the fraction from truncating to 0. For example, with 5
                // questions, position 1 gives 2 / 5 × 100 = 40.
                val toInt = ((position + 1).toFloat() / adapter.itemCount * 100).toInt()
                findViewByIdCached<ProgressBar>(this@EditEmotionQAPage, R.id.progress).progress = toInt

            }
        }
        findViewByIdCached<ViewPager2>(this, R.id.emotional_pager).registerOnPageChangeCallback(pageChangeCallback)
        // Pages change only from code, never from user swipes.
        findViewByIdCached<ViewPager2>(this, R.id.emotional_pager).isUserInputEnabled = false
    }


    open fun setupToolbar() {
        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar).apply {
            title = pageTitle
        }

        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener(MultiActionClickListener(20, this))
        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar).setOnMenuItemClickListener(MultiActionListener(4, this))
    }

    /**
     * The toolbar is set up before loading so the title and actions appear while the questions are
     * fetched.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        CoroutineScopes.launch(this) {
            val result = callApiV2(null, EmotionQaLoader())

            if (result is Result.Success) {
                setupPager(result.value.list)
            }

            // On error the pager is never set up, so adapter and pageChangeCallback remain
            // uninitialised.
            if (result is Result.Error) {
                showFailure(result.error, false)

            }
        }

    }

    final override fun onDestroyView() {
        // The callback is removed before super tears down the view, while the pager can still be
        // looked up.
        unregisterPageCallback()
        super.onDestroyView()

    }


    /**
     * 取消监听
     */

    open fun unregisterPageCallback() {
        // the callback only exists once the pager has been set up
        if (::pageChangeCallback.isInitialized) {
            findViewByIdCached<ViewPager2>(this, R.id.emotional_pager)?.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    companion object {

        const val INITIAL_INDEX = 0

    }
}
