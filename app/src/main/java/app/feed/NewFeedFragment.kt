/*
 * Screen for writing a feed post from text and photos. The photo strip is rebuilt from the view
 * model's photoList each time it emits: uploaded images become GalleryImage views with delete and
 * press handlers, and an add item becomes a button wired through ActionClickListener.
 * openImageSelector opens the "selectImageFrom" modal and sends its result to the camera
 * permission request on PhotoCapture or to PhotoPicker. Posting runs an auth check, rejects blank
 * text, fetches a location, then runs NewFeedsUploadCoroutine with that location, the button and
 * the trimmed text.
 */
package app.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.auth.checkAuth
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.PhotoCapture
import app.ui.base.BaseWindowFragment
import app.userdetail.ActionClickListener
import app.localimage.PhotoPicker
import location.EasyLocation
import cn.jalvatra.android.R
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage
import com.blankj.utilcode.util.SizeUtils
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 发feed
 */
open class NewFeedFragment : BaseWindowFragment() {

    override val layoutId: Int = R.layout.fragment_new_feed

    val viewModel by viewModels<PhotoListViewModel>()

    /**
     * These views are looked up on every access and are null before the view exists or after it is
     * destroyed, while pictureFlow throws in those states.
     */
    private val close: View? get() = view?.findViewById(R.id.close)
    private val post: com.google.android.material.button.MaterialButton? get() = view?.findViewById(R.id.post)
    private val input: android.widget.EditText? get() = view?.findViewById(R.id.input)
    private val pictureFlow: FlowLayout get() = requireView().findViewById(R.id.pictureFlow)

    /**
     * Open so subclasses can supply their own button; the 30dp padding sits inside the 96dp square
     * the observer gives it.
     */
    open fun createAddButton() = ImageView(requireContext()).apply {
        setBackgroundResource(R.drawable.shape_add_photo_background)
        setImageResource(R.drawable.ic_add_photo)
        val padding = SizeUtils.dp2px(30f)
        setPadding(padding, padding, padding, padding)
        setOnClickListener(ActionClickListener(4, this@NewFeedFragment))
    }

    fun openImageSelector() {
        ModalRouter.getInstance().openRoute(
            "selectImageFrom",
            mapOf("canSelectPhoto" to true)
        ) {
            // Result 1 asks for camera permission and 2 opens the photo picker; any other value
            // does nothing.
            when (it) {
                1 -> picker.requestCameraPermission(TakePhotoCallback(this@NewFeedFragment))
                2 -> PhotoPicker.pickPhoto(
                    ModalRouter.getInstance(),
                    requireContext(),
                    SelectPhotoCallback(this@NewFeedFragment)
                )
            }
        }
    }

    private val picker by lazy {
        PhotoCapture(fragment = this, PhotoCaptureCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        picker.launchCamera()

        close?.apply {
            setOnClickListener {
                // Clicks are blocked for 500 ms to drop repeated taps, as the post button also
                // does; the re-enable is timed and does not wait for the coroutine to finish.
                isClickable = false
                MainScope().launch {
                    publishResult(null)
                }
                this@apply.postDelayed({
                    this@apply.isClickable = true
                }, 500)
            }
        }

        post?.apply {
            setOnClickListener {
                this@apply.isClickable = false
                MainScope().launch {
                    checkAuth(requireActivity(), 24) {
                        val text = this@NewFeedFragment.input?.text?.trim()?.toString()
                        // The text is trimmed first, so input such as "   " becomes empty, shows
                        // the toast and never asks for a location.
                        if (text.isNullOrEmpty()) {
                            AppUiUtils.showToast(this@apply.context, "不可发送空白消息")
                            return@checkAuth
                        }
                        EasyLocation.getLocation(this@apply.context, "") { location ->
                            this@NewFeedFragment.launch {
                                // The upload starts from inside the location callback in the
                                // fragment's own scope, not in the MainScope coroutine.
                                NewFeedsUploadCoroutine(this@NewFeedFragment, location, this@apply, text)()
                            }
                        }
                    }

                }
                this@apply.postDelayed({
                    this@apply.isClickable = true
                }, 500)
            }
        }

        viewModel.photoList.observe(viewLifecycleOwner) {
            // Each emission clears and rebuilds the whole strip, and items that are neither
            // UploadedImage nor AddImageItem add no view.
            pictureFlow.removeAllViews()
            for (item in it) {
                if (item is UploadedImage) {
                    val flowImages: FlowLayout = pictureFlow
                    val image = GalleryImage(item, true, flowImages.context)
                    image.onItemDelete = GiftQueue(this@NewFeedFragment)
                    image.onItemPress = ItemPressHandler(this@NewFeedFragment)
                    flowImages.addView(image)
                } else if (item is AddImageItem) {
                    val flowImages: FlowLayout = pictureFlow
                    // Only the add button gets an explicit 96dp square size; image views keep
                    // FlowLayout's default layout params.
                    val createAddButton = createAddButton()
                    flowImages.addView(
                        createAddButton,
                        ViewGroup.LayoutParams(SizeUtils.dp2px(96f), SizeUtils.dp2px(96f))
                    )
                }
            }
        }
    }

    companion object {
        /** Start index of the full-screen viewer before the tapped image is looked up. */
        const val initialIndex = 0
    }
}
