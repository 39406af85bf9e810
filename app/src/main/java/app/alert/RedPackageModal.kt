/*
 * A transparent dialog that shows a title, content and description from its arguments, with an
 * open button and a close button. onViewCreated fills the texts and attaches a listener to each
 * button it finds. The open listener dismisses the modal. The close listener keeps the modal open,
 * fades the button out and fades the description and content in. Each listener makes its button
 * unclickable for 500 ms after a click.
 */
package app.alert

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseRouterDialog
import app.ui4.ViewAnimationsKt
import cn.jalvatra.android.R
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RedPackageModal : BaseRouterDialog(), AndroidExtensionsBase {

    override val themeResId: Int get() {
        return R.style.Modal_Transparent
    }

    override val layoutResId: Int get() {
        return R.layout.red_package_modal
    }

    /** Closes the modal with no result, as a cancel does (dismiss reports it to the router). */
    fun close() {
        dismiss()
    }
    /**
     * Attached to btn_open. It blocks further clicks on the view, closes the modal from a
     * main-thread coroutine, and restores clickability by posting to that same view after 500 ms.
     */
    class DebouncedOpenClickListener(
        private val clickedView: ImageView,
        private val ownerView: ImageView,
        private val modal: RedPackageModal
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickedView.isClickable = false
            MainScope()
                .launch {
                    modal.close()
                }
            // Re-enable the view after the debounce interval
            clickedView.postDelayed({
                clickedView.isClickable = true
            }, 500)
        }
    }
    /**
     * Attached to btn_close. It fades ownerView (the clicked button) out and fades in tv_desc and
     * tv_content. Each view is looked up through the modal's cached finder and is skipped if the
     * lookup returns null.
     */
    class DebouncedCloseClickListener(
        private val clickedView: ImageView,
        private val ownerView: ImageView,
        private val modal: RedPackageModal
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickedView.isClickable = false
            MainScope()
                .launch {
                    ViewAnimationsKt.fadeOutDefault(ownerView)
                    val desc = modal.findViewByIdCached<TextView?>(modal, R.id.tv_desc)
                    desc?.let { ViewAnimationsKt.fadeInDefault(it) }
                    val contentView = modal.findViewByIdCached<TextView?>(modal, R.id.tv_content)
                    contentView?.let { ViewAnimationsKt.fadeInDefault(it) }
                }
            // Re-enable the view after the debounce interval
            clickedView.postDelayed({
                clickedView.isClickable = true
            }, 500)
        }
    }

    /**
     * Read on first access, which happens in onViewCreated. requireArguments throws if the dialog
     * has no arguments bundle.
     */
    private val title: String? by lazy { requireArguments().getString("title") }
    private val content: String? by lazy { requireArguments().getString("content") }
    private val desc: String? by lazy { requireArguments().getString("desc") }
    /**
     * Every findViewByIdCached call on this modal delegates to this single instance.
     */
    private val viewFinder = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, viewId: Int): T {
        return viewFinder.findViewByIdCached(owner, viewId)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached only when the lookup finds the button. The same view is passed
        // as both the clicked view and the owner view.
        findViewByIdCached<ImageView?>(this, R.id.btn_open)
            ?.let { it.setOnClickListener(RedPackageModal.DebouncedOpenClickListener(
                it,
                it,this
            )) }
        findViewByIdCached<TextView>(this, R.id.tv_title)
            .text = title
        findViewByIdCached<TextView>(this, R.id.tv_content)
            .text = content
        // A null or empty desc falls back to default_desc, so desc "" shows the default string.
        // Title and content are set as given, and null leaves those views blank.
        findViewByIdCached<TextView>(this, R.id.tv_desc)
            .text = desc ?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_desc)

        findViewByIdCached<ImageView?>(this, R.id.btn_close)
            ?.let { it.setOnClickListener(RedPackageModal.DebouncedCloseClickListener(
                it,
                it,this
            )) }
    }
}
