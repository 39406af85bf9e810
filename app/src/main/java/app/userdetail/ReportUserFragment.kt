/*
 * Shows a page for reporting a user. The reasons from a string array become single-select chips,
 * and the view model's photo list drives a grid of uploaded photos plus an add button. The submit
 * button checks that a reason and text are present, then shows a loading dialog. While any photo
 * is still uploading or has failed it refuses to send; otherwise it calls the report API and
 * publishes a null result on success. The user id and nickname come from arguments that the
 * navigator objects pass under the same keys, and every view lookup goes through a cached finder.
 */
package app.userdetail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.feed.AddImageItem
import app.feed.ImageItem
import app.feed.UploadedImage
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.nex3z.flowlayout.FlowLayout
import app.result.errorWithMessage as failedResult
import kotlinx.coroutines.MainScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import cn.jalvatra.android.R

open class ReportUserFragment : BaseWindowFragment(), AndroidExtensionsBase {
    /**
     * Falls back to 0 when the page has no arguments; a bundle without this key also yields
     * Bundle's default of 0.
     */
    private val userId: Long by lazy {
        arguments?.getLong("userId") ?: 0L
    }
    /**
     * Unlike userId, this throws if the arguments are absent or carry no nickname.
     */
    private val nickname: String by lazy {
        requireArguments().getString("nickname")!!
    }

    override val layoutId: Int = R.layout.app_fragment_report_user

    val viewModel: PhotoListViewModel by viewModels()

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        this@ReportUserFragment.findViewByIdCached<MaterialToolbar>(this@ReportUserFragment, R.id.toolbar)
            .setNavigationOnClickListener {
                // The back arrow and a successful report publish the same null result.
                publishResult(null)
            }
        this@ReportUserFragment.findViewByIdCached<TextView>(this@ReportUserFragment, R.id.tv_to)
            .text = nickname
        val context = view.context
        // Clears any chips left from an earlier view before one chip is built per reason.
        this@ReportUserFragment.findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.flowReason)
            .removeAllViews()
        val aryTest = context.resources
            .getStringArray(R.array.report_reasons)
        for (item in aryTest) {
            val comp = TextView(context)
            comp.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(30f)
            )
            comp.gravity = Gravity.CENTER
            comp.text = item
            comp.textSize = 12f
            comp.setTextColor(ContextCompat.getColor(context, R.color.app__gray_3))
            comp.setBackgroundResource(R.drawable.app_bg_lable_text_selector)
            // Deselecting every TextView child before selecting the tapped one keeps at most one
            // reason selected, and the submit handler reads that selection.
            comp.setOnClickListener {
                for (view in this@ReportUserFragment
                    .findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.flowReason).children) {
                    if (view is TextView) {
                        view.isSelected = false
                    }
                }

                it.isSelected = true
            }
            this@ReportUserFragment.findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.flowReason)
                .addView(comp)
        }

        // Clicking the first chip preselects a reason; with an empty reason array getChildAt
        // returns null and nothing is selected.
        val index = 0
        this@ReportUserFragment.findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.flowReason)
            .getChildAt(index)
            ?.performClick()
        // Each emission rebuilds the photo grid from scratch, so the list order is the display
        // order; items that are neither uploaded images nor the add item are skipped.
        viewModel.photoList.observe(viewLifecycleOwner) { list: List<ImageItem> ->
            this@ReportUserFragment.findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.pictureFlow)
                .removeAllViews()
            for (image in list) {
                if (image is UploadedImage) {
                    val flowImages = this@ReportUserFragment
                        .findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.pictureFlow)
                    // Delete goes through the remove extension below, and pressing a photo opens
                    // the view model's preview.
                    val galleryImage = GalleryImage(image, true, flowImages.context, null)
                    galleryImage.onItemDelete = {
                        viewModel.remove(it)
                    }
                    galleryImage.onItemPress = {
                        viewModel.preview(this@ReportUserFragment, it)
                    }
                    flowImages.addView(galleryImage)
                } else if (image is AddImageItem) {
                    this@ReportUserFragment.findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.pictureFlow)
                        .addView(
                            createAddButton(),
                            ViewGroup.LayoutParams(
                                SizeUtils.dp2px(96f),
                                SizeUtils.dp2px(96f)
                            )
                        )
                }
            }
        }
        // The button is looked up as nullable, so a layout without it gets no submit handler.
        val tv_save = this@ReportUserFragment.findViewByIdCached<MaterialButton?>(this@ReportUserFragment, R.id.tv_save)
        if (tv_save != null) {
            tv_save.setOnClickListener {
                // Disabling the button blocks double taps; the postDelayed below re-enables it 500
                // ms after the tap, whether or not the request has finished.
                tv_save.setClickable(false)
                // The coroutine runs in the view lifecycle scope, so closing the fragment
                // cancels it.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The description is trimmed and stripped of newlines, so input made only of
                    // spaces or line breaks counts as empty.
                    val userInput = this@ReportUserFragment.findViewByIdCached<TextInputEditText>(
                        this@ReportUserFragment,
                        R.id.et_sug_desc
                    ).text?.trim().toString().replace("\n", "")
                    var strType: String = ""
                    // If several chips were selected, the last one in layout order wins; if none
                    // is selected the string stays empty.
                    for (view in this@ReportUserFragment
                        .findViewByIdCached<FlowLayout>(this@ReportUserFragment, R.id.flowReason).children) {
                        if (view is TextView) {
                            if (view.isSelected) {
                                strType = view.text?.toString() ?: ""
                            }
                        }
                    }

                    val str = strType
                    // Both checks return before the loading dialog appears, so a failed check
                    // leaves no dialog to dismiss.
                    if (str.isEmpty()) {
                        AppUiUtils.showToast(tv_save.context, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0")
                        return@launch
                    }

                    if (userInput.isEmpty()) {
                        AppUiUtils.showToast(tv_save.context, "\u8bf7\u586b\u5199\u6295\u8bc9\u5185\u5bb9")
                        return@launch
                    }

                    LoadingDialog.show(ModalRouter.instance)
                    val uid = userId
                    val images = viewModel.images
                    // Photos still uploading or failed to upload block the report
                    val reportResult = if (images.filter { it.value.isUploading }.isNotEmpty()) {
                        // Uploading is checked before failure, so with one photo still uploading
                        // and another failed, the uploading message is the one returned.
                        failedResult("\u76f8\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d...")
                    } else if (images.filter { it.value.error != null }.isNotEmpty()) {
                        failedResult("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25")
                    } else {
                        // Example: URLs a and b give "a,b". A photo without a URL contributes an
                        // empty part, and no photos give an empty string.
                        val pictures = images.values.joinToString(",") { it.url.orEmpty() }
                        callApiV2(null) {
                            reportUser(uid, str, userInput, pictures)
                        }
                    }
                    // Either outcome dismisses the loading dialog; on success a 200 ms pause comes
                    // before the result is published.
                    if (reportResult is Result.Error) {
                        LoadingDialog.dismiss(ModalRouter.instance)
                        reportResult.error.showFailure(isNetworkErrorFlow = false)
                    } else if (reportResult is Result.Success) {
                        LoadingDialog.dismiss(ModalRouter.instance)
                        delay(200)
                        publishResult(null)
                    }
                }
                tv_save.postDelayed({ tv_save.setClickable(true) }, 500)
            }
        }
    }

    /**
     * Open so a subclass can supply its own add control; the photo observer sizes whatever it
     * returns to 96 by 96 dp.
     */
    open fun createAddButton(): ImageView {
        val context = this@ReportUserFragment.context
        val imageView = ImageView(context)
        imageView.setBackgroundResource(R.drawable.app_bg_image_add_bottom)
        imageView.setImageResource(R.drawable.app_icon_add_photo)
        val padding = SizeUtils.dp2px(30f)
        imageView.setPadding(padding, padding, padding, padding)

        val self = this
        // Tapping hands the fragment to the view model to pick and upload photos.
        imageView.setOnClickListener {
            self.viewModel.selectAndUpload(self)
        }
        return imageView
    }

    object ReportNavigator {
        @JvmStatic
        fun openReport(
            router: NavigationHost,
            nickname: String,
            userId: Long
        ) {
            // Uses the same keys, nickname and userId, that the page's lazy properties read from
            // its arguments.
            router.navigate("report", mapOf(
                "nickname" to nickname,
                "userId" to userId
            ))
        }
    }

    /**
     * One finder per fragment instance; findViewByIdCached passes every lookup to it.
     */
    private val viewFinder = AndroidExtensionsImpl()

    final override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T =
        viewFinder.findViewByIdCached(owner, id)

    /** [findViewByIdCached] under the name the page's Java click handlers (ChipClickListener) call. */
    fun <T : View?> findView(owner: AndroidExtensionsBase, id: Int): T = findViewByIdCached(owner, id)

    /** A photo's delete: RemoveItemAction (drops it, shows the list again, toasts 图片已删除). */
    private fun PhotoListViewModel.remove(image: UploadedImage) = RemoveItemAction(this@ReportUserFragment).invoke(image)

    /** The report page's opener under the name the Java popup handlers call. */
    object Launcher {
        @JvmStatic
        fun open(router: NavigationHost, nickname: String, userId: Long) =
            ReportNavigator.openReport(router, nickname, userId)
    }

    /**
     * The companion, Launcher and ReportNavigator all end in the same navigate call.
     */
    companion object {
        /** Opens the report page for the user [userId] named [nickname] (see [ReportNavigator]). */
        fun openReport(router: NavigationHost, nickname: String, userId: Long) =
            ReportNavigator.openReport(router, nickname, userId)
    }
}
