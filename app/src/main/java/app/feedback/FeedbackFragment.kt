package app.feedback

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.feed.AddImageItem
import app.feed.ImageItem
import app.feed.UploadedImage
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure

/**
 * The "feedback" page: the user picks what the problem is about, describes it and may add up to
 * nine screenshots (ImageViewModel uploads each as it is picked), then sends it.
 */
open class FeedbackFragment : BaseWindowFragment() {

    companion object {
        /** The page's class-init constant, which the merged toolbar listener (app.input.MultiActionListener, kind 2) reads first. */
        const val DEFAULT_STATE = 0
    }

    /**
     * The visitor list's "read" menu action (MultiActionListener kind 2): the new-visitor count of the
     * last heartbeat drops to 0, so its badges clear until the next heartbeat brings a new count.
     */
    object ClearStateAction : () -> Unit {
        override fun invoke() {
            val beat = app.chat2.ChatRepo.heartBeatLiveData.value ?: return
            app.chat2.ChatRepo.heartBeatLiveData.postValue(beat.toBuilder().setNewVisitorTotal(0).build())
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_feedback

    val viewModel: ImageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(OptionClickListener(this, 0))

        val reasons = view.findViewById<FlowLayout>(R.id.flow_layout)
        reasons.removeAllViews()
        for (reason in resources.getStringArray(R.array.feedback_reasons)) {
            val chip = TextView(view.context)
            chip.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30f))
            chip.gravity = Gravity.CENTER
            chip.text = reason
            chip.textSize = 12f
            chip.setTextColor(ContextCompat.getColor(view.context, R.color.app__gray_3))
            chip.setBackgroundResource(R.drawable.app_bg_lable_text_selector)
            chip.setOnClickListener(reasonClickListener(reasons))
            reasons.addView(chip)
        }
        reasons.getChildAt(0)?.performClick()

        // The picture row is rebuilt on each change of the list: the images, then the add tile.
        viewModel.imageList.observe(viewLifecycleOwner) { items: List<ImageItem> ->
            val pictures = requireView().findViewById<FlowLayout>(R.id.pictureFlow)
            pictures.removeAllViews()
            val size = SizeUtils.dp2px(96f)
            for (item in items) {
                val tile = ImageView(pictures.context)
                tile.scaleType = ImageView.ScaleType.CENTER_CROP
                if (item is UploadedImage) {
                    Glide.with(this).load(item.url?.takeIf { it.isNotEmpty() } ?: item.path).into(tile)
                    tile.alpha = if (item.isUploading) 0.5f else 1f
                    tile.setOnClickListener { DelayedReloadHandler(this).invoke(item) }
                    tile.setOnLongClickListener {
                        ImageRemovalHandler(this).invoke(item)
                        true
                    }
                } else if (item is AddImageItem) {
                    tile.setImageResource(R.drawable.ic_add_photo)
                    tile.setOnClickListener(OptionClickListener(this, 1))
                }
                pictures.addView(tile, ViewGroup.LayoutParams(size, size))
            }
        }

        val submit = view.findViewById<MaterialButton>(R.id.tv_save)
        submit.setOnClickListener {
            // Repeat taps are ignored for 500 ms.
            submit.isClickable = false
            launch { submit() }
            submit.postDelayed({ submit.isClickable = true }, 500)
        }
    }

    /** What a tap on a reason chip does: one reason at a time, the tapped chip selected, the others cleared. */
    open fun reasonClickListener(reasons: FlowLayout): View.OnClickListener = View.OnClickListener { tapped ->
        for (index in 0 until reasons.childCount) {
            reasons.getChildAt(index).isSelected = false
        }
        tapped.isSelected = true
    }

    private suspend fun submit() {
        val root = view ?: return
        val reasons = root.findViewById<FlowLayout>(R.id.flow_layout)
        var type = ""
        for (index in 0 until reasons.childCount) {
            val chip = reasons.getChildAt(index)
            if (chip.isSelected && chip is TextView) {
                type = chip.text.toString()
            }
        }
        val content = root.findViewById<TextInputEditText>(R.id.et_sug_desc).text?.trim()?.toString().orEmpty()
        if (content.isEmpty()) {
            AppUiUtils.showToastFromResource(context, R.string.feedback_content_required)
            return
        }
        val images = viewModel.images.values
        // Pictures whose upload failed, or still uploading, hold the feedback back.
        if (images.any { it.error != null }) {
            AppUiUtils.showToastFromResource(context, R.string.feedback_image_upload_failed)
            return
        }
        if (images.any { it.isUploading }) {
            AppUiUtils.showToastFromResource(context, R.string.feedback_images_uploading)
            return
        }
        val pictures = images.joinToString(",") { it.url.orEmpty() }
        LoadingDialog.show(ModalRouter.getInstance())
        val result = callApiV2 { sid -> FeedbackApi.getApi().submitFeedback(sid, type, content, pictures) }
        LoadingDialog.dismiss(ModalRouter.getInstance())
        if (result is Result.Error) {
            result.error.showFailure(false)
        } else {
            AppUiUtils.showToastFromResource(context, R.string.feedback_submitted)
            delay(200)
            publishResult(null)
        }
    }
}
