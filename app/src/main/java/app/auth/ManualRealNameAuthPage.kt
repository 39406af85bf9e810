/*
 * Collects a real name, an ID number and two card images, then uploads both images and submits
 * them for manual review. onViewCreated wires the toolbar, the two image tiles, a customer-service
 * link and the submit button. A tile click sets isFrontImage and opens a source chooser that leads
 * to the photo picker or the camera. Submit checks the text fields, then submitRealNameAuth runs
 * uploadImage once per image before calling the API. The nested listeners reach the fields
 * isFrontImage, realName and idNumber through a fragment reference. Each listener disables its
 * view for 500 ms after a click.
 */
package app.auth

import cn.jalvatra.android.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.localimage.PhotoPicker
import app.localimage.SelectImageContext
import app.navigation.ModalRouter
import app.navigation.closeSelf
import app.permission.AppUiUtils
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.ParamMaps
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import linkspan.StyledLinkSpan
import location.showFailure
import pub.fury.scaffold.upload.UploadResp
import upload.ImageUploadSuspendLambda
import upload.UploadState

/**
 * 手动实名认证页面
 */
class ManualRealNameAuthPage : BaseWindowFragment() {

    override val layoutId = R.layout.page_manual_real_name_auth
    /**
     * Lazy, so the PhotoCapture is first created by the launchCamera call in onViewCreated, before
     * any tile can be tapped.
     */
    private val viewModel by lazy { PhotoCapture(this, ManualPermissionDeniedToast.INSTANCE) }
    @JvmField
    var isFrontImage: Boolean = true

    // 两张已选图片的本地路径，提交时先上传
    @JvmField
    var realName: String = ""
    /**
     * The submit handler reads realName as the front image path and idNumber as the back image
     * path; both must be non-empty before a submission starts.
     */
    @JvmField
    var idNumber: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置返回按钮点击事件
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            ModalRouter.getInstance().closeSelf()
        }

        // Runs on every view creation, before any of the click listeners below are attached.
        viewModel.launchCamera()


        // 正面照点击事件，防连点
        requireView().findViewById<ImageView>(R.id.id_card_front_container)
            ?.let { it.setOnClickListener(ImageSelectOnClick(it, it, this)) }


        // 反面照点击事件，防连点
        requireView().findViewById<ImageView>(R.id.id_card_back_container)
            ?.let { it.setOnClickListener(ImageAltSelectOnClick(it, it, this)) }


        // 联系客服链接点击事件
        val agreementLinkSpan = StyledLinkSpan(onClick = ShowDialogAction(this))
        val manualRealNameAuthAgreement = getString(R.string.activity_real_name_auth_text7)
        val personalInformationProcessingAuthorizationAgreement =
            getString(R.string.customer_service)

        // Finds where the customer_service text sits inside text7. For example, a match at index
        // 10 with length 4 makes the span below cover 10 to 14.
        val linkStartIndex = manualRealNameAuthAgreement.indexOf(
            personalInformationProcessingAuthorizationAgreement
        )

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge of the linked range.
        val tv = SpannableStringBuilder(manualRealNameAuthAgreement)
        tv.setSpan(
            agreementLinkSpan,
            linkStartIndex, linkStartIndex + personalInformationProcessingAuthorizationAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.tv_real_name_auth_text7)
            .apply {
                linksClickable = true
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan, so ShowDialogAction would never run.
                movementMethod = LinkMovementMethod.getInstance()
                text = tv
            }

        // 提交按钮点击事件，防连点
        requireView().findViewById<MaterialButton>(R.id.submit)
            ?.let { it.setOnClickListener(SubmitOnClick(it, it, this)) }
    }


    /**
     * Used by the front tile to undo the isClickable = false set in ImageSelectOnClick.
     */
    class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }




    /**
     * 上传图片到服务器
     *
     * @param filePath 图片文件路径
     * @return 上传成功后的 URL，失败则返回空字符串
     */
    private suspend fun uploadImage(filePath: String): String {
        // A detached fragment has no context, so it returns "" without a toast. The caller treats
        // "" as failure.
        val context = context ?: return ""
        val compressFilePath = CompressUtil.compressImage(context, filePath)
        // A null or empty result from compression stops the upload, so only a compressed copy is
        // ever sent.
        if (compressFilePath.isNullOrEmpty()) {
            AppUiUtils.showToastFromResource(context, R.string.compress_image_error)
            return ""
        }
        // Suspends until the upload lambda finishes; any failure reaches here as a result whose
        // getOrNull gives null.
        val uploadResult = coroutineScope(
            ImageUploadSuspendLambda(context, compressFilePath, null, UploadState)
        )
        val uploadResp: UploadResp? = uploadResult.getOrNull()
        val url = uploadResp?.url
        // A missing response and a response without a url both end in the same toast and return
        // "".
        if (url.isNullOrEmpty()) {
            AppUiUtils.showToastFromResource(context, R.string.upload_image_fail)
            return ""
        }
        return url
    }


    /**
     * 提交人工实名认证
     *
     * @param frontPath 证件正面图片本地路径
     * @param backPath 证件反面图片本地路径
     * @param name 真实姓名
     * @param idNum 身份证号码
     */
    private suspend fun submitRealNameAuth(
        frontPath: String,
        backPath: String,
        name: String,
        idNum: String
    ) {
        // 显示加载对话框网络请求前
        LoadingDialog.show(ModalRouter.getInstance())

        // The two uploads run in sequence, and the back image is uploaded even when the front one
        // has already failed.
        val url1 = uploadImage(frontPath)
        val url2 = uploadImage(backPath)

        // If either upload failed, the dialog shown above is dismissed and no API call is made.
        if (url1.isEmpty() || url2.isEmpty()) {
            ModalRouter.getInstance().addListener(
                LoadingDialog.dismissLoadingAction(
                    ModalRouter.getInstance()
                )
            )
            return
        }

        // Only runs once both images are uploaded, and sends their server URLs together with the
        // trimmed name and ID number.
        val result = callApiV2(
            null,
            { AuthApi.getApi().submitNameAuth(it, url1, url2, name, idNum) }
        )

        if (result is Result.Success) {
            ModalRouter.getInstance().addListener(
                LoadingDialog.dismissLoadingAction(
                    ModalRouter.getInstance()
                )
            )
            // Each outcome dismisses the loading dialog itself. On success the page then opens the
            // authAuditing route with a title.
            ModalRouter.getInstance().pushRoute(
                "authAuditing",
                ParamMaps.mapOfPair("title", getString(R.string.activity_real_name_auth_text9))
            )
        }
        if (result is Result.Error) {
            val exception = result.error
            ModalRouter.getInstance()
                .addListener(LoadingDialog.dismissLoadingAction(ModalRouter.getInstance()))
            showFailure(
                exception,
                false
            )
        }
    }


    /**
     * 图片选择并处理
     */
    private suspend fun handleImageSelection() {
        // Suspends until the chooser route closes. The returned Int picks the image source.
        val selectedImageOption =
            ModalRouter.getInstance().awaitRoute<Int?>("selectImageFrom", PushCanSelectPhotoAction.INSTANCE)
        // 2 opens the photo picker and 1 requests the camera permission. Any other value,
        // including null, does nothing.
        when (selectedImageOption) {
            2 -> PhotoPicker.pick(ModalRouter.getInstance(), requireContext(), SelectPhotoCallback(this) as (SelectImageContext) -> Unit)
            1 -> viewModel.requestCameraPermission(TakePhotoCallback(this) as (Result<String>) -> Unit)
        }
    }

    /**
     * Handles the front tile. It sets isFrontImage before choosing an image, so the selection that
     * follows runs with it true.
     */
    class ImageSelectOnClick(
        private val clickedView: View,
        private val imageView: ImageView,
        private val fragment: ManualRealNameAuthPage
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The view stays unclickable for 500 ms whether or not the coroutine has finished.
            clickedView.isClickable = false
            // 执行业务逻辑
            MainScope().launch {
                fragment.isFrontImage = true
                fragment.handleImageSelection()
            }

            // 延时重新启用触摸事件
            clickedView.postDelayed(ReenableClickRunnable(clickedView), 500)
        }
    }

    /**
     * Same as ImageSelectOnClick, but sets isFrontImage to false for the back tile.
     */
    class ImageAltSelectOnClick(
        private val clickedView: View,
        private val imageView: ImageView,
        private val fragment: ManualRealNameAuthPage
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickedView.isClickable = false
            // 执行业务逻辑
            MainScope().launch {
                fragment.isFrontImage = false
                fragment.handleImageSelection()
            }

            // 延时重新启用触摸事件
            clickedView.postDelayed(ReenableAltClickRunnable(clickedView), 500)
        }
    }


    /**
     * Re-enables the back tile 500 ms after its click.
     */
    class ReenableAltClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }


    class SubmitOnClick(
        private val clickedView: MaterialButton,
        private val buttonView: MaterialButton,
        private val fragment: ManualRealNameAuthPage
    ) : View.OnClickListener {
        /**
         * The button is re-enabled after 500 ms, while a slow upload may still be running, so the
         * coroutine does not keep it disabled.
         */
        override fun onClick(v: View) {
            clickedView.isClickable = false
            // 执行业务逻辑
            // 提交按钮点击事件，防连点
            MainScope().launch {
                // Trimming first means input of only spaces counts as empty and gets the
                // input_error toast.
                val idNum =
                    fragment.requireView().findViewById<EditText>(R.id.idNumber_edit).text
                        ?.trim()?.toString()
                val name = fragment.requireView().findViewById<EditText>(R.id.name_edit).text
                    ?.trim()?.toString()

                // The id number and the name must both be non-empty after trimming.
                if (idNum.isNullOrEmpty() || name.isNullOrEmpty()) {
                    AppUiUtils.showToastFromResource(buttonView.context, R.string.input_error)
                    return@launch
                }

                // The text fields are checked before the image paths, so a bad name or ID number
                // is reported even when images are also missing.
                if (fragment.realName.isNotEmpty() && fragment.idNumber.isNotEmpty()) {
                    val frontPath = fragment.realName
                    val backPath = fragment.idNumber
                    fragment.submitRealNameAuth(frontPath, backPath, name, idNum)
                } else {
                    // Shown when either stored image path is still empty.
                    AppUiUtils.showToast(
                        buttonView.context,
                        "请上传手持身份证照片"
                    )
                }
            }

            // 延时重新启用触摸事件
            clickedView.postDelayed(ReenableSubmitClickRunnable(clickedView), 500)
        }
    }


    /**
     * Re-enables the submit button after the delay posted by SubmitOnClick.
     */
    class ReenableSubmitClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }


    /** The view [id] of [owner]'s layout, as the compiled image callbacks look the card images up. */
    fun <T : View> findView(owner: ManualRealNameAuthPage, id: Int): T? = owner.view?.findViewById(id)

    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val DEFAULT_FLAG = 0
    }
}
