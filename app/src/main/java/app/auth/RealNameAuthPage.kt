/*
 * Runs a real-name identity check in which the user enters a name and ID number, takes a face
 * photo that is compressed and uploaded, and then presses start. Pressing start asks AuthApi for
 * verification parameters and hands them to the ServiceFactory verify service. The return is
 * picked up either by an intent whose queryResult parameter is "true" or by onResume after the
 * service callback has set waitingForResult; either path clears the flag and calls
 * queryCertifyResult. That method polls the status of the stored certifyId, checks the form and
 * the uploaded image URL again, and then confirms through confirmHumanAuth. The steps share
 * certifyId, set by startVerify, and uploadedImageUrl, set by uploadFaceImage; both stay empty
 * until their step succeeds.
 */
package app.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import cn.jalvatra.android.R
import cn.jalvatra.android.features.setting.auth.AuthParamModel
import cn.jalvatra.android.features.setting.auth.AuthStatus
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.g_2
import app.api.callApiV2
import app.coroutines.waitForValidToken
import app.dialog.LoadingDialog
import app.image.ImageTransformation
import app.image.RoundedCornersTransform
import app.navigation.ModalRouter
import app.params.paramsOf
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.permission.AppUiUtils.getFragmentSimpleName
import app.permission.AppUiUtils.showToast
import app.permission.AppUiUtils.showToastFromResource
import app.result.Result
import app.ui.base.BaseWindowFragment
import linkspan.StyledLinkSpan
import location.showFailure
import location.showMessage
import pub.fury.scaffold.upload.UploadResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import upload.UploadState
import upload.uploadImage

/**
 * Overrides handleIntent from ActivityResultHandler, which is how the page reads an incoming
 * intent carrying the verification outcome.
 */
class RealNameAuthPage :BaseWindowFragment(), ActivityResultHandler {

    override val layoutId: Int get() {
        return R.layout.fragment_real_name_auth
    }
    /**
     * Built lazily on first use, which comes in onViewCreated through launchCamera, so its
     * construction waits until the fragment has a view.
     */
    private val controller by lazy    { PhotoCapture(this, ManualPermissionDeniedToast.INSTANCE) }
    /**
     * Set true only inside the startService callback and cleared before each query, so a later
     * onResume does not repeat a query that handleIntent has already started.
     */
    @JvmField var waitingForResult = false
    /**
     * Counts as passed only when the call yields non-null data whose result is true; an error or
     * null data reads as false, and the poller then waits and retries.
     */
    private suspend fun checkAuthPassed(certifyId:String):Boolean{
        val queryResult = callApiV2(f = { AuthApi.getApi().queryAuthStatus(it, certifyId) }) as Result<AuthStatus?>
        return queryResult.dataOrNull?.result==true
    }

    /**
     * Aligns the scroll view with tv_auth_requirement's y inside its parent: dx = -scrollX returns
     * to the left edge and dy = targetY - scrollY, so with scrollY 500 and y 120 it scrolls by
     * -380; if the view is missing, targetY is 0 and it scrolls to the top.
     */
    private fun scrollToTargetView()
    {
        val targetY = view?.findViewById<TextView>(R.id.tv_auth_requirement)?.y?.toInt() ?: 0
        val fragmentSimpleName = getFragmentSimpleName(this)
        // Logging happens only while g_2.b is true, the same guard used throughout the page.
        if (g_2.b) {
            Log.d(fragmentSimpleName, "move to scroll -> ${targetY}")
        }
        view?.findViewById<NestedScrollView>(R.id.root_scrollview)?.apply {
            smoothScrollBy(0 -scrollX,targetY -scrollY)
        }
    }




    /**
     * Holds the certify id from the last startVerify that got both a URL and an id; while it is
     * empty, queryCertifyResult returns at once.
     */
    private var certifyId : String = ""
    private suspend fun startVerify(certifyNumber: String, certifyName: String,faceUrl:String)
    {
        LoadingDialog.show(ModalRouter.getInstance())
        // The same bizCode is sent to the server through getAuthParam and passed back into
        // startService inside the JSON payload.
        val bizCode = ServiceFactory.build().getBizCode(context)
        val fragmentSimpleName = getFragmentSimpleName(this)
        if (g_2.b) {
            Log.d(fragmentSimpleName, "bizcode -> $bizCode")
        }
        val result = getAuthParam("nbjh://verify",certifyNumber,certifyName,bizCode,faceUrl)

        // A null result means getAuthParam already showed any Result.Error or got no data, so only
        // the loading dialog is closed here.
        if(result == null)
        {
            LoadingDialog.dismiss(ModalRouter.getInstance())

        }
        else
        {
            if (result.url.isNotEmpty() && result.certifyId.isNotEmpty())
            {
                // Stored before the service starts so that the later status query polls this exact
                // id.
                certifyId = result.certifyId
                val jsonObject = JSONObject().apply {
                    put("url", result.url)
                    put("certifyId", result.certifyId)
                    put("bizCode", bizCode)
                }
                LoadingDialog.dismiss(ModalRouter.getInstance())
                // The callback sets the flag that onResume checks when the user comes back from
                // the verify flow.
                ServiceFactory.build().startService(requireContext(),  jsonObject) {
                    waitingForResult = true
                }
            }
            else
            {
                LoadingDialog.dismiss(ModalRouter.getInstance())
                showMessage("参数错误", false)

            }
        }

    }
    /**
     * Replaced only by a successful upload, so a failed retake keeps the earlier URL; both the
     * start button and queryCertifyResult refuse to go on while it is empty.
     */
    private var uploadedImageUrl :String = ""
    /**
     * Compresses first, then uploads the compressed file, closing the loading dialog on each of
     * its three exits; with no context it returns before any dialog is shown.
     */
    suspend fun uploadFaceImage(path:String){
        val ctx = context ?: return
        LoadingDialog.show(ModalRouter.getInstance(), ctx.getString(R.string.compressing_image_hint))
        val compressedPath = CompressUtil.compressImage(ctx, path)
        if (compressedPath == null || compressedPath.isEmpty()) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showToastFromResource(ctx, R.string.image_compression_failed)
            return
        }
        val resFormat = uploadImage(ctx, compressedPath, null, UploadState) as Result<UploadResp?>
        val respValue = resFormat.dataOrNull
        var uploadedPath : String? = respValue?.url
        if (uploadedPath == null || uploadedPath.isEmpty()) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showToastFromResource(ctx, R.string.upload_failed)
            return
        }

        LoadingDialog.dismiss(ModalRouter.getInstance())
        uploadedImageUrl = uploadedPath

    }

    /**
     * Shows any Result.Error through showFailure here, so callers only need to handle a null
     * return.
     */
    private suspend fun getAuthParam(type: String, name: String, idCard: String, id: String, faceID: String?) : AuthParamModel?{
        val resFormat = callApiV2(f = {AuthApi.getApi().initAlipayAuth(it,type,name,idCard,id,faceID)}) as Result<AuthParamModel?>


        if(resFormat is Result.Error) {
            resFormat.error.showFailure(false)
        }
        return resFormat.dataOrNull

    }


    /**
     * Uses a local copy of certifyId, so a startVerify that changes the field during polling does
     * not change the id being polled.
     */
    private fun queryCertifyResult()
    {
        val localCertifyId = certifyId
        if(localCertifyId.isEmpty()) {
            return
        }
        launch {
            LoadingDialog.show(ModalRouter.getInstance(), "正在查询认证结果")

            //连续查询六次结果
            val passed = (0 until 6).any{
                // any stops at the first true; each failed check waits 1 s, including the sixth,
                // so a failure takes six checks and about 6 s, while a pass on the third check
                // comes after about 2 s.
                val hintCheck = checkAuthPassed(localCertifyId)
                if(hintCheck)
                {
                    true
                }
                else
                {
                    delay(1_000)
                    false
                }
            }

            // After six failed checks the loading dialog closes and a retry toast is shown.
            if(!passed) {
                LoadingDialog.dismiss(ModalRouter.getInstance())
                showToast(context,"认证失败，请稍后重试",false)
                return@launch
            }


            waitForValidToken()

            // Reads the fields again at this point rather than using the values from when start
            // was pressed; a null view gives null here, which counts as empty.
            val name = view?.findViewById<TextInputEditText>(R.id.et_certify_name)?.text?.trim()?.toString()
            val id = view?.findViewById<TextInputEditText>(R.id.et_id_card_number)?.text?.trim()?.toString()

            // Both the id and the name are tested for emptiness.
            if(id.isNullOrEmpty() || name.isNullOrEmpty()) {
                LoadingDialog.dismiss(ModalRouter.getInstance())
                showToastFromResource(context, R.string.auth_hint_please_import_name_and_id_card)
                return@launch
            }

            // The image check runs only after verification has passed, and a missing image also
            // scrolls to the requirement text and marks the example image.
            val faceUrl = uploadedImageUrl
            if(faceUrl.isEmpty())
            {
                showToast(context,"请上传一张您的真实照片",false)
                scrollToTargetView()
                view?.findViewById<ImageView>(R.id.iv_camera_example)?.setBackgroundResource(R.drawable.shape_camera_example_wrong)
                LoadingDialog.dismiss(ModalRouter.getInstance())
                return@launch
            }

            // Sends the ID number, name, polled certifyId and face URL; Success opens the
            // "authAuditing" modal and Error is shown through showFailure.
            val uploadResult = callApiV2(f = { AuthApi.getApi().confirmHumanAuth(it, id, name, localCertifyId, faceUrl) }) as Result<Any?>

            if(uploadResult is Result.Success) {
                LoadingDialog.dismiss(ModalRouter.getInstance())
                ModalRouter.open(ModalRouter.getInstance(), "authAuditing", paramsOf("title", getString(R.string.auditing_real_name_authentication_information)))
            }
            if(uploadResult is Result.Error) {
                LoadingDialog.dismiss(ModalRouter.getInstance())
                uploadResult.error.showFailure(false)
            }
        }


    }

    /**
     * Acts only when the intent data carries queryResult exactly equal to "true"; a missing
     * intent, missing data or any other value is ignored.
     */
    override fun handleIntent(intent: Intent?) {
        val fragmentSimpleName = getFragmentSimpleName(this)
        if (g_2.b) {
            Log.d(fragmentSimpleName, "new intent come -> ${intent?.data}")
        }
        val queryResult = intent?.data?.getQueryParameter("queryResult")
        if(queryResult !=null && "true" == queryResult) {
            waitingForResult = false
            queryCertifyResult()
        }
    }

    /**
     * Runs the query once when returning from the verify service, which covers a return that
     * brings no intent.
     */
    override fun onResume() {
        super.onResume()
        val fragmentSimpleName = getFragmentSimpleName(this)
        if (g_2.b) {
            Log.d(fragmentSimpleName, "resumed -> should wait for result ${waitingForResult}")
        }
        if(waitingForResult) {
            waitingForResult = false
            queryCertifyResult()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.topAppBar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        controller.launchCamera()

        // Any non-empty text replaces the error message and empty text shows the invalid-ID hint;
        // length is the only thing checked.
        requireView().findViewById<TextInputEditText>(R.id.et_id_card_number).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                val length = s?.length ?: 0
                val fragmentSimpleName = getFragmentSimpleName(this@RealNameAuthPage)
                if (g_2.b) {
                    Log.d(fragmentSimpleName, "idCardNumberEditText content -> $text ")
                }
                if(length >0) {
                    requireView().findViewById<TextInputLayout>(R.id.til_id_card_number).setError("")
                }else {
                    requireView().findViewById<TextInputLayout>(R.id.til_id_card_number).setError(getString(R.string.hint_please_import_valid_id_number))
                }

            }
        })

        // Works like the ID watcher, but for the name field with the name hint.
        requireView().findViewById<TextInputEditText>(R.id.et_certify_name).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if(length >0) {
                    requireView().findViewById<TextInputLayout>(R.id.til_certify_name).setError("")
                }else {
                    requireView().findViewById<TextInputLayout>(R.id.til_certify_name).setError(getString(R.string.hint_please_import_valid_real_name))
                }

            }
        })


        // Clicks turn off at once and come back 500 ms later through postDelayed, whether or not
        // the launched work has finished, so only rapid repeat taps are blocked.
        requireView().findViewById<MaterialButton>(R.id.btn_start)?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                launch{
                    val name = requireView().findViewById<TextInputEditText>(R.id.et_certify_name)?.text?.trim()?.toString()
                    val id = requireView().findViewById<TextInputEditText>(R.id.et_id_card_number)?.text?.trim()?.toString()
                    // When either field is empty after trimming, a toast shows, the view scrolls
                    // to tv_certify_hint and each empty field gets its own error.
                    if(id.isNullOrEmpty() || name.isNullOrEmpty()) {

                        showToastFromResource(button.context, R.string.auth_hint_please_import_name_and_id_card)
                        val targetY = requireView().findViewById<TextView>(R.id.tv_certify_hint)?.y?.toInt() ?: 0
                        val fragmentSimpleName = getFragmentSimpleName(this@RealNameAuthPage)
                        if (g_2.b) {
                            Log.d(fragmentSimpleName, "move to scroll -> ${targetY}")
                        }
                        requireView().findViewById<NestedScrollView>(R.id.root_scrollview)?.apply {
                            smoothScrollBy(0 -scrollX,targetY -scrollY)
                        }
                        if(id.isNullOrEmpty()) {
                            requireView().findViewById<TextInputLayout>(R.id.til_id_card_number)?.setError(getString(R.string.hint_please_import_valid_id_number))
                        }
                        if(name.isNullOrEmpty()) {
                            requireView().findViewById<TextInputLayout>(R.id.til_certify_name)?.setError(getString(R.string.hint_please_import_valid_real_name))
                        }
                    } else {

                        // startVerify runs only after an image URL exists; otherwise the example
                        // image is marked and the page scrolls to the requirement.
                        val faceUrl = uploadedImageUrl
                        if(faceUrl.isEmpty())
                        {
                            showToast(button.context,"请上传一张您的真实照片",false)
                            requireView().findViewById<ImageView>(R.id.iv_camera_example)?.setBackgroundResource(R.drawable.shape_camera_example_wrong)
                            scrollToTargetView()

                            return@launch
                        }
                        startVerify(id, name,faceUrl)
                    }
                }
                button.postDelayed({
                    button.isClickable = true
                }, 500)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_take_picture)?.let { button ->
           button.setOnClickListener{
               button.isClickable = false
               // Only a Result.Success from takePhoto is used, with its data treated as the file
               // path; the upload then runs in the fragment's own launch.
               MainScope().launch {
                   controller.takePhoto {
                       if(this is Result.Success) {
                           val path = data as String
                           this@RealNameAuthPage.launch(200){
                               uploadFaceImage(path)
                           }
                       }

                   }
               }
               button.postDelayed({button.isClickable = true},500)
           }
        }
        //拍摄示例照片
        Glide.with(this).load(R.drawable.image_human_auth_correct_example).transform(ImageTransformation(), RoundedCornersTransform(SizeUtils.dp2px(8f))).into(requireView().findViewById<ImageView>(R.id.iv_camera_example))

        //加载人工审核入口

        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.auth_help_text)).apply{
            // Tapping the span opens the "manualRealNameAuth" modal titled with the manual_auth
            // string.
            val span = StyledLinkSpan {
                ModalRouter.open(ModalRouter.getInstance(), "manualRealNameAuth", paramsOf("title", getString(R.string.manual_auth)))
            }
            val targetText = getString(R.string.manual_auth)
            // The index comes from the same help string, so that string must contain the
            // manual_auth text; otherwise indexOf yields -1 as the span start.
            val index = getString(R.string.auth_help_text).indexOf(targetText)
            setSpan(span,index,index+targetText.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        }


        // LinkMovementMethod is what sends taps on the text to StyledLinkSpan; without it the span
        // would not respond.
        requireView().findViewById<TextView>(R.id.tv_auth_help).let{
            it.linksClickable = true
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = spannableStringBuilder
        }

    }

    companion object
    {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val ZERO = 0
    }
}
