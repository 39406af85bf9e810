/*
 * Collects a face photo, uploads it and submits it for human verification. The camera is launched
 * as soon as the view is created. After that, the shared imagePath decides what the preview shows
 * and what the submit button does. While it is empty, the button asks for a source and stores the
 * chosen path. Once it is set, the button runs uploadHumanImage, which compresses the photo,
 * uploads it, calls submitHumanAuth and, on success, opens the authAuditing page.
 */
package app.auth

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.api.callApiV2
import app.localimage.PhotoPicker
import app.navigation.ModalRouter
import app.navigation.showLoadingDialog
import app.navigation.dismissLoadingDialog
import app.navigation.push
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.permission.showErrorTip
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.ParamMaps
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import upload.withUploadImp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils

class RealPersonAuthPage : BaseWindowFragment(), ViewLookup by ViewCache() {

    override val layoutId: Int
        get() = R.layout.page_auth_real_person

    /**
     * Empty means no photo has been chosen yet. It is filled by the picker or camera callback and
     * read on each submit and in every onViewCreated.
     */
    @JvmField
    var imagePath: String = ""

    private val uploadPresenter by lazy {
        PhotoCapture(this, RealNamePermissionDeniedToast.INSTANCE)
    }

    /**
     * Defaults to false when absent, and it controls both the back arrow and whether clearHistory
     * publishes a null result.
     */
    private val canGoBack by lazy {
        requireArguments().getBoolean("canGoBack", false)
    }

    override fun clearHistory() {
        if (canGoBack) {
            publishResult(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadPresenter.launchCamera()
        findView<MaterialToolbar>(this, R.id.page_real_person_auth_toolbar).setNavigationOnClickListener {
            back()
        }
        findView<MaterialToolbar>(this, R.id.page_real_person_auth_toolbar).setNavigationIcon(
            if (canGoBack) androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_arrow_back_white_24) else null
        )
        // Both branches crop to fill and round the corners by 8 dp converted to pixels. Only the
        // source differs: the bundled example or the chosen file.
        if (imagePath.isEmpty()) {
            Glide.with(this)
                .load(R.drawable.image_human_auth_correct_example)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
                .into(findView<ImageView>(this, R.id.page_auth_real_person_show_image))
        } else {
            Glide.with(this)
                .load(imagePath)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
                .into(findView<ImageView>(this, R.id.page_auth_real_person_show_image))
        }
        findView<MaterialButton>(this, R.id.page_auth_real_person_submit)?.let { downButton ->
            downButton.setOnClickListener {
                downButton.isClickable = false
                // Runs in the view lifecycle scope, so this coroutine is cancelled when the
                // fragment's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (imagePath.isEmpty()) {
                        // 弹出选择菜单
                        val position = ModalRouter.getInstance().pushAsync("selectImageFrom") {
                            put("canSelectPhoto", false)
                        } as Int?
                        if (position == 2) {
                            PhotoPicker.selectPhoto(ModalRouter.getInstance(), downButton.context) {
                                imagePath = path
                                runDelayed(200, LoadPhotoAction(this@RealPersonAuthPage))
                            }
                        } else if (position == 1) {
                            // Only a Result.Success stores the path. A failed capture leaves
                            // imagePath empty, so the next tap asks for a source again.
                            uploadPresenter.takePhoto {
                                if (this is Result.Success) {
                                    imagePath = value
                                    runDelayed(200, LoadPhotoAction(this@RealPersonAuthPage))
                                }
                            }
                        }
                    } else {
                        uploadHumanImage(imagePath)
                    }
                }
                // Re-enables the button after 500 ms, whether or not the launched work has
                // finished.
                downButton.postDelayed({ downButton.isClickable = true }, 500)
            }
        }
    }

    suspend fun uploadHumanImage(path: String) {
        // Returns quietly if the fragment is no longer attached, before any dialog is shown.
        val context = context ?: return
        ModalRouter.getInstance().showLoadingDialog(getString(R.string.upload_loading))
        val compressedPath = CompressUtil.compressImage(context, path)
        // Each early return shows its own error tip, one for compression and one for upload, and
        // dismisses the loading dialog.
        if (compressedPath.isNullOrEmpty()) {
            context.showErrorTip(R.string.auth_upload_load_error_tips)
            ModalRouter.getInstance().dismissLoadingDialog()
            return
        }

        // Null when the upload result is a failure or carries no url.
        val upload = withUploadImp(context, compressedPath).getOrNull()?.url

        if (upload.isNullOrEmpty()) {
            context.showErrorTip(R.string.auth_upload_error_tips)
            ModalRouter.getInstance().dismissLoadingDialog()
            return
        }
        // 提交数据
        val resp = callApiV2 { sid ->
            AuthApi.getApi().submitHumanAuth(sid, upload)
        }
        if (resp is Result.Success) {
            ModalRouter.getInstance().dismissLoadingDialog()
            ModalRouter.getInstance().push("authAuditing", ParamMaps.mapOfPair("title", getString(R.string.auth_info)))
        }
        if (resp is Result.Error) {
            ModalRouter.getInstance().dismissLoadingDialog()
            resp.error.showFailure(false)
        }
    }

    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val DEFAULT_CODE = 0
    }
}
