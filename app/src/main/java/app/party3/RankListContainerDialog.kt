/*
 * Shows a bottom sheet holding a two-page pager: the rich list at page 0 and the charm list at
 * page 1, each page fragment given the party id from this dialog's arguments. The pager and the
 * radio group drive each other. Checking a button moves the pager without animation, and selecting
 * a page checks the matching button. One listener object is added when the view is created and
 * removed when it is destroyed. The close button publishes a null result.
 */
package app.party3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import app.ui.base.BaseRouterBottomSheet
import cn.jalvatra.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pager.ResourceTabPagerAdapter

class RankListContainerDialog : BaseRouterBottomSheet() {
    /**
     * Read on first use in onViewCreated. requireArguments throws if the dialog has no arguments,
     * and a missing key gives 0.
     */
    private val partyId by lazy {
        requireArguments().getLong("partyId")
    }

    override val layoutId: Int = R.layout.dialog_rank_list_container2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        // Runs before super, while the view is still reachable, and removes the same listener
        // object added in onViewCreated.
        view?.findViewById<ViewPagerFixed>(R.id.vpPagerView)?.removeOnPageChangeListener(
            pageChangeListener
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewPagerFixed>(R.id.vpPagerView).adapter =
            RankPagerAdapter(view.context, childFragmentManager, partyId)
        view.findViewById<ViewPagerFixed>(R.id.vpPagerView)
            .addOnPageChangeListener(pageChangeListener)

        val wrappedDialog = dialog
        // Any other dialog type leaves bottomSheetBehavior null, so the call below is skipped.
        val bottomSheetDialog = if (wrappedDialog is BottomSheetDialog) {
            wrappedDialog
        } else null
        val bottomSheetBehavior = bottomSheetDialog?.behavior
        bottomSheetBehavior?.also {
            it.D(-1)
        }

        view.findViewById<ImageView>(R.id.ivClose)?.let { ivClose ->
            ivClose.setOnClickListener {
                // Block repeated taps for 500 ms
                ivClose.isClickable = false
                // MainScope runs on the main dispatcher, so publishResult(null) runs there.
                MainScope().launch {
                    publishResult(null)
                }
                ivClose.postDelayed({
                    ivClose.isClickable = true
                }, 500)
            }
        }

        // rbFans selects page 1 and rbRich page 0, with smooth scrolling off. The resulting
        // onPageSelected checks the same button again. Other ids are ignored.
        view.findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbFans -> {
                    view.findViewById<ViewPagerFixed>(R.id.vpPagerView).setCurrentItem(1, false)
                }
                R.id.rbRich -> {
                    view.findViewById<ViewPagerFixed>(R.id.vpPagerView).setCurrentItem(0, false)
                }
            }
        }
    }

    /**
     * Gets its own partyId from the constructor, and getItem reads that value rather than the
     * dialog's lazy field.
     */
    private inner class RankPagerAdapter(
        context: Context,
        fm: FragmentManager,
        val partyId: Long
    ) : ResourceTabPagerAdapter(context, fm) {
        /**
         * Entry i is the title resource of page i, so this order must match getItem: first the
         * rich list, then the charm list. getCount follows its size.
         */
        val pageTitles: Array<Int> = arrayOf(2131886976, 2131886318)

        @Override
        override fun getItem(position: Int): Fragment {
            val partyId = this.partyId
            // Position 0 gives the rich list, and every other position, including 1, gives the
            // charm list.
            return when (position) {
                0 -> RichListFragment().also {
                    // Keeps any arguments the fragment already has and adds partyId to them
                    // instead of replacing the bundle.
                    val args = it.arguments ?: Bundle()
                    args.putLong("partyId", partyId)
                    it.arguments = args
                }
                else -> CharmListFragment().also {
                    val args = it.arguments ?: Bundle()
                    args.putLong("partyId", partyId)
                    it.arguments = args
                }
            }
        }

        @Override
        override fun getTitleResIds(): Array<Int> {
            return pageTitles
        }

        /** One page per title. */
        override fun getCount(): Int = pageTitles.size
    }

    /**
     * Held in a field so that onViewCreated and onDestroyView add and remove the very same object.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Position 1 checks rbFans, while 0 and any other position check rbRich. Once the view is
        // gone, the null-safe lookups make this do nothing.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    view?.findViewById<RadioButton>(R.id.rbRich)?.isChecked = true
                }
                1 -> {
                    view?.findViewById<RadioButton>(R.id.rbFans)?.isChecked = true
                }
                else -> {
                    view?.findViewById<RadioButton>(R.id.rbRich)?.isChecked = true
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /** The view [id] in [owner]'s layout, or null before its view exists (the tab listener looks the pager up by it). */
    fun <T : View> findView(owner: RankListContainerDialog, id: Int): T? = owner.view?.findViewById(id)

    companion object {
        /** The first page's index (page 0, the rich list). */
        const val ZERO: Int = 0
    }
}
