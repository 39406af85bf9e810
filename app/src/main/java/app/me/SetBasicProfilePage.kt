/*
 * Runs a profile-completion screen where the user sets an avatar, nickname and age, plus a bio
 * when the layout has one, then uploads the avatar and submits everything through UserApi. Each
 * button click starts a coroutine on MainScope and is locked for 500 ms. The nickname is fetched
 * from the server when the page opens and again on demand. Saving goes from validation to an
 * optional avatar compress and upload, then to saveProfile. saveProfile publishes true on success,
 * while both back paths publish null.
 */
package app.me

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.api.UserApi
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.localimage.PhotoPicker
import app.login.LoginManager
import app.navigation.NavigationHost
import app.permission.AppUiUtils
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.profile.ProfileOptions
import app.result.Result
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import location.showResToast
import upload.UploadMode
import upload.awaitImageUpload

/**
 * SetBasicProfilePage - 完善个人信息（基本信息）
 *
 * 包含：头像（拍照/相册）、昵称（随机生成）、年龄选择、提交
 */
open class SetBasicProfilePage : BaseWindowFragment() {

    /**
     * Built lazily, so the launchCamera call in onViewCreated is what first creates it, before any
     * photo click can use it.
     */
    private val presenter: PhotoCapture by lazy {
        PhotoCapture(this, PhotoCaptureDefaults)
    }

    /**
     * Kept in step with the text field by the watcher and by randomizeNickname; saveClick reads
     * the EditText directly instead of this field.
     */
    var nickname: String = ""
    /**
     * A local image path; when it is non-null, saveClick compresses and uploads it, and when it is
     * null it falls back to the login avatar check.
     */
    var avatarUrl: String? = null

    /** 是否可返回（从参数读取） */
    private val canGoBack: Boolean by lazy {
        // A missing argument bundle or key gives false, so the page cannot be left by back unless
        // the caller asks for it.
        arguments?.getBoolean("canGoBack") ?: false
    }
    override val layoutId: Int = R.layout.set_basic_profile_page

    /**
     * Always returns true, so the system back is consumed; a result of null is published only when
     * canGoBack is true, otherwise back does nothing.
     */
    final override fun onBackPressed(): Boolean {
        if (canGoBack) {
            publishResult(null)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.launchCamera()

        // 点击后 500ms 内不可重复点击
        requireView().findViewById<ImageView>(R.id.navBack)?.let { btn ->
            btn.setOnClickListener {
                // Debounce: the button is re-enabled 500 ms later by postDelayed, whether or not
                // the launched coroutine has finished.
                btn.isClickable = false
                MainScope().launch {
                    // The nav button reports null, as does the system back press, which reports
                    // null.
                    publishResult(null)
                }
                btn.postDelayed({ btn.isClickable = true }, 500L)
            }
        }

        // 关闭按钮（仅可返回时显示）
        if (canGoBack) {
            // This is only switched to visible here; when canGoBack is false the button keeps
            // whatever visibility the layout gives it.
            requireView().findViewById<ImageView>(R.id.navBack).visibility = View.VISIBLE
        }

        // 选择年龄
        requireView().findViewById<TextView>(R.id.agelable)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    val e = NavigationHost.instance
                    // Opens the picker with the age option list and a title; the callback casts
                    // its result to String? and ignores null or empty picks.
                    e.push(
                        "singlePicker",
                        mapOf("list" to ProfileOptions.ageOptions(), "title" to getString(R.string.age_title_text))
                    ) { selected ->
                        val result = selected as String?
                        if (!result.isNullOrEmpty()) {
                            text = result
                            // Subclass hook, called after the label text is updated, so
                            // getAgeFromString already sees the new value.
                            onAgeSelected(result)
                        }
                    }
                }
                postDelayed({ isClickable = true }, 500L)
            }
        }
        // 默认第一个
        requireView().findViewById<TextView>(R.id.agelable).text = ProfileOptions.ageOptions().first()

        // 选择头像
        requireView().findViewById<FrameLayout>(R.id.image_layout)?.let { imageLayout ->
            imageLayout.setOnClickListener {
                imageLayout.isClickable = false
                MainScope().launch {
                    val e = NavigationHost.instance
                    // The chooser returns an Int: 2 picks from the album, 1 takes a photo, and
                    // null or any other value does nothing.
                    val result = e.pushAsync("selectImageFrom") {
                        put("canSelectPhoto", true)
                    } as Int?
                    when (result) {
                        2 -> {
                            // 相册选择
                            PhotoPicker.selectPhoto(NavigationHost.instance, imageLayout.context) {
                                // The picked path is handed to AvatarApplier on a 100 ms delay.
                                postDelayed(100L, AvatarApplier(this@SetBasicProfilePage, path))
                            }
                        }
                        1 -> {
                            // 拍照
                            presenter.takePhoto {
                                // Only a successful capture is applied; an error result is dropped
                                // without a message.
                                if (this is Result.Success) {
                                    postDelayed(100L, AvatarApplier(this@SetBasicProfilePage, value as String))
                                }
                            }
                        }
                    }
                }
                imageLayout.postDelayed({ imageLayout.isClickable = true }, 500L)
            }
        }

        // 昵称输入
        requireView().findViewById<EditText>(R.id.nicknameEditText).apply {
            // setText in randomizeNickname also fires this watcher, so a server nickname ends up
            // trimmed in nickname too.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A trimmed copy is kept here and saveClick trims as well, so neither of the
                    // two can differ by whitespace.
                    nickname = s.toString().trim()
                }
            })
        }

        // 随机昵称
        requireView().findViewById<MaterialButton>(R.id.randombutton)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                MainScope().launch {
                    randomizeNickname()
                }
                btn.postDelayed({ btn.isClickable = true }, 500L)
            }
        }

        // 提交
        requireView().findViewById<MaterialButton>(R.id.savebutton)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                MainScope().launch {
                    saveClick(btn)
                }
                btn.postDelayed({ btn.isClickable = true }, 500L)
            }
        }

        // 页面进入后自动随机一个昵称
        launchOnLifecycle {
            // Runs once on entry and replaces the field text when the response arrives, including
            // anything typed before then.
            randomizeNickname()
        }
    }

    // ---- 内部逻辑 ----

    /**
     * 随机昵称
     */
    private suspend fun randomizeNickname() {
        val api = callApiV2 {
            UserApi.randomNickname()
        }
        when (api) {
            is Result.Success -> {
                nickname = api.value.nickname
                // view is null-checked, so if the view is gone only the nickname field is updated.
                view?.findViewById<EditText>(R.id.nicknameEditText)?.setText(api.value.nickname)
            }
            is Result.Error -> { api.error.showFailure(false) }
        }
    }

    /**
     * 保存按钮点击
     */
    private suspend fun saveClick(view: View) {
        val nick = requireView().findViewById<EditText>(R.id.nicknameEditText).text.toString().trim()
        // Must run before slogan is read below; otherwise the save would send the value from an
        // earlier read, or the empty default.
        readSloganInput()
        val signature = slogan
        val age = getAgeFromString()

        // This check runs before the loading dialog is shown, so returning early needs no dismiss.
        if (nick.isEmpty() || age == 0) {
            AppUiUtils.showToastFromResource(view.context, R.string.loadDefultSave)
            return
        }

        // 显示 loading
        LoadingDialog.show(NavigationHost.instance)

        // Copied to a local val so the null check holds as a smart cast for the mutable property.
        val currentAvatar = avatarUrl
        if (currentAvatar != null) {
            // 需要上传头像
            val compressed = CompressUtil.compressImage(view.context, currentAvatar)
            if (!compressed.isNullOrEmpty()) {
                // Only the upload URL decides the branch below; a missing or empty URL gets the
                // same toast whatever the error was.
                val uploadResult = awaitImageUpload(view.context, compressed, UploadMode.AVATAR)
                val (uploadError, uploadData) = uploadResult.toPair()
                val photoUrl: String? = uploadData?.url
                if (!photoUrl.isNullOrEmpty()) {
                    saveProfile(view.context, nick, age, photoUrl, signature)
                } else {
                    AppUiUtils.showToast(view.context, view.context.getString(R.string.upload_avatar_failed))
                    // Every failure branch in this method dismisses the dialog itself, while
                    // success paths leave that to saveProfile.
                    LoadingDialog.dismiss(NavigationHost.instance)
                }
            } else {
                AppUiUtils.showToast(view.context, view.context.getString(R.string.compressed_image_failed))
                LoadingDialog.dismiss(NavigationHost.instance)
            }
        } else {
            // 使用登录时的头像（已验证才可用）
            if (LoginManager.userInfo?.isVerified == true) {
                // With no local image an empty photo URL is sent; this is allowed only when
                // userInfo is non-null and isVerified is true.
                saveProfile(view.context, nick, age, "", signature)
            } else {
                showResToast(R.string.update_img_first)
                LoadingDialog.dismiss(NavigationHost.instance)
            }
        }
    }

    /**
     * 提交到服务器
     */
    private suspend fun saveProfile(context: Context, nick: String, age: Int, photoUrl: String, signature: String) {
        // The gender is sent as the string form of LoginManager.gender and is not chosen on this
        // page.
        val gender = LoginManager.gender.toString()
        val result = callApiV2 {
            UserApi.completeBasicProfile(age, photoUrl, nick, gender, signature)
        }
        when (result) {
            is Result.Success -> {
                // The subclass hook runs while the loading dialog is still up; after that the
                // login info is refreshed, a toast shows and true is published.
                onProfileSaved()
                LoadingDialog.dismiss(NavigationHost.instance)
                LoginManager.getLoginInfo()
                AppUiUtils.showToastFromResource(context, R.string.setboys_loadedSuccess)
                publishResult(true)
            }
            is Result.Error -> {
                // On error the page stays open with the inputs as they are, so the user can press
                // save again.
                AppUiUtils.showToastFromResource(context, R.string.setboys_loadedDefult)
                LoadingDialog.dismiss(NavigationHost.instance)
            }
        }
    }

    /**
     * 从年龄文字解析出数字
     */
    fun getAgeFromString(): Int {
        // Parses the digits before "岁": "25岁" gives the prefix "25", which becomes 25; an empty
        // label or a non-numeric prefix gives 0, which saveClick rejects.
        val ageText = requireView().findViewById<TextView>(R.id.agelable).text?.toString()
        if (ageText.isNullOrEmpty()) return 0
        val digit = ageText.substring(0, ageText.indexOf("岁"))
        return digit.toIntOrNull() ?: 0
    }

    /** The bio text (the profile's slogan) as [readSloganInput] last read it; the save sends it. */
    var slogan: String = ""

    /**
     * Reads the slogan input (the bio field) into [slogan] when the save runs. Subclasses read
     * their own inputs first and then call super; a layout without the bio field leaves [slogan]
     * as it was.
     */
    open fun readSloganInput() {
        // Unlike the nickname, the bio is stored without trimming.
        view?.findViewById<EditText>(R.id.edittext_bio)?.let { slogan = it.text.toString() }
    }

    /** 年龄选择回调（子类可覆盖） */
    open fun onAgeSelected(age: String) {}

    /** 保存成功后回调（子类可覆盖） */
    open suspend fun onProfileSaved() {}
}
