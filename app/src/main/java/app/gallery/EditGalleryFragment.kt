/*
 * Shows an editable grid of the signed-in profile's photos and returns a result when the page
 * closes. The view model is seeded with the cached profile's photo list, and each emission of its
 * items rebuilds the FlowLayout: uploaded images become GalleryImage tiles with delete and press
 * actions, the add item becomes an add tile, and the empty model becomes a blank placeholder. Back
 * publishes null. Save waits for the view model's save, then shows either a failure or a toast
 * followed by publishing true.
 */
package app.gallery

import cn.jalvatra.android.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.feed.AddImageItem
import app.feed.EmptyFeedModel
import app.feed.UploadedImage
import app.localimage.PhotoPicker
import app.login.LoginManager
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.PhotoCapture
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.MultiActionClickListener
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.button.MaterialButton
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure

open class EditGalleryFragment : BaseWindowFragment(), ViewLookup by ViewCache() {

    /**
     * Scoped to this fragment through viewModels(), so the items it holds survive view recreation
     * and are observed again in onViewCreated.
     */
    val viewModel: EditGalleryViewModel by viewModels()

    /**
     * Lazy, so PhotoCapture is first built when onViewCreated calls launchCamera, not while the
     * fragment is constructed.
     */
    private val photoCapture by lazy { PhotoCapture(this, CameraPermissionDeniedAction.INSTANCE) }

    /**
     * Open so subclasses can supply their own add tile; the caller sizes it to 96 dp square, so
     * the 30 dp padding on each side leaves 96 - 60 = 36 dp for the icon.
     */
    open fun createAddImageView() = ImageView(context).apply {

        setBackgroundResource(R.drawable.button_grey)

        setImageResource(R.drawable.vector_action_add)

        val padding = SizeUtils.dp2px(30f)

        setPadding(padding, padding, padding, padding)



        setOnClickListener(MultiActionClickListener(7, this@EditGalleryFragment))
    }

    override val layoutId = R.layout.fragment_edit_gallery

    /** The page's context (Fragment.requireContext), as the add tile of the subclasses takes it. */
    fun V(): android.content.Context = requireContext()

    /** Runs [action] on the main thread after [delayMillis] (postDelayed), as the photo press opens the viewer. */
    fun layoutId(delayMillis: Long, action: () -> Unit) {
        postDelayed(delayMillis, action)
    }

    companion object {
        /** The class-init marker the page's action classes read. */
        const val INITIAL_CODE = 0
    }

    /** The page's view lookup (ViewCache) under the name its code calls. */
    fun <T : View> findViewById(owner: ViewLookup, id: Int): T = findView(owner, id)

    /**
     * The modal's callback gets the chosen option as a nullable Int: 1 asks for camera permission
     * and hands the photo to TakePhotoResultAction, 2 opens the picker with
     * SelectPhotoResultAction, and null or any other value does nothing.
     */
    fun openImageSource() {

        ModalRouter.host().showForResult("selectImageFrom", mapOf("canSelectPhoto" to true)) { option: Int? ->

            when (option) {
                1 -> photoCapture.requestCameraPermission(TakePhotoResultAction(this@EditGalleryFragment))
                2 -> PhotoPicker.pickPhoto(ModalRouter.host(), context, SelectPhotoResultAction(this@EditGalleryFragment))
            }
        }
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        photoCapture.launchCamera()

        // Clicks are disabled for 500 ms after each press to avoid repeated actions
        findViewById<ImageView>(this, R.id.back)?.also { imageView ->
            imageView.setOnClickListener {
                imageView.isClickable = false
                MainScope().launch {
                    // Back finishes with a null result, unlike the true published after a
                    // successful save.
                    publishResult(null)
                }
                imageView.postDelayed({ imageView.isClickable = true }, 500L)
            }
        }
        findViewById<MaterialButton>(this, R.id.save)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {

                    // onSavePressed suspends until the save finishes; only Error and Success are
                    // acted on, and other Result cases are ignored.
                    when (val value = viewModel.onSavePressed()) {
                        is Result.Error -> value.error.showFailure(false)
                        is Result.Success -> {
                            AppUiUtils.showToastFromResource(this@apply.context, R.string.update_success)
                            // Waits 200 ms between showing the toast and publishing true.
                            delay(200)
                            publishResult(true)
                        }
                        else -> {}
                    }
                }
                postDelayed({ isClickable = true }, 500L)
            }
        }

        // photoList is read through a nullable profile, so null reaches setPhotos when no profile
        // is cached.
        viewModel.setPhotos(LoginManager.profileResp?.photoList)

        // Every emission clears the layout and re-adds a tile per item in list order; for example,
        // [UploadedImage, UploadedImage, AddImageItem] gives two photo tiles followed by the add
        // tile.
        viewModel.items.observe(viewLifecycleOwner) { photos ->

            findViewById<FlowLayout>(this, R.id.flowImages)?.removeAllViews()
            photos.forEach { photo ->

                when (photo) {
                    is UploadedImage -> {

                        findViewById<FlowLayout>(this, R.id.flowImages).apply {
                            GalleryImage(photo, true, this.context, null).apply {

                                // Both actions are cast to function types so each receives the
                                // UploadedImage that its tile shows.
                                onItemDelete = DeleteImageAction(this@EditGalleryFragment) as (UploadedImage) -> Unit
                                onItemPress = DelayedGalleryAction(this@EditGalleryFragment) as (UploadedImage) -> Unit
                            }.also { addView(it) }
                        }
                    }
                    is AddImageItem -> {

                        findViewById<FlowLayout>(this, R.id.flowImages).addView(
                            createAddImageView(),
                            ViewGroup.LayoutParams(SizeUtils.dp2px(96f), SizeUtils.dp2px(96f))
                        )
                    }
                    is EmptyFeedModel -> {

                        val panel = findViewById<FlowLayout>(this, R.id.flowImages)
                        val ctx = context
                        // The blank 96 dp placeholder is skipped when the fragment has no context
                        // or the layout is missing.
                        if (ctx != null && panel != null) {
                            panel.addView(FrameLayout(ctx), ViewGroup.LayoutParams(SizeUtils.dp2px(96f), SizeUtils.dp2px(96f)))
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
