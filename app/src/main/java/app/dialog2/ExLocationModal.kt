/*
 * A dialog that gets the device location, turns it into an address shown in an editable text
 * field, and sends the coordinates plus that text through PayMgr. Its arguments bundle carries a
 * serialized Chat, an isConfirm flag and an optional messageId, each read lazily on first use.
 * Tapping the location field fills lastLocation and the field text; tapping confirm needs both
 * before it calls the exchange request, and clearHistory runs only on success. Each clickable view
 * disables itself on tap and re-enables after 500 ms.
 */
package app.dialog2

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jalvatra.android.R
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.payment.PayMgr
import app.result.Result
import app.ui.base.BaseRouterDialog
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.EasyLocation
import location.LocationUtils
import location.AppUtilsKt.showFailure
import location.AppUtilsKt.showResToast
import location.AppUtilsKt.showToast
import pb.chat.Chat
import java.util.Locale

class ExLocationModal : BaseRouterDialog(), AndroidExtensionsBase by AndroidExtensionsImpl() {
    override val themeResId: Int = R.style.Theme_Horseman_Dialog
    override val layoutResId: Int
        get() = R.layout.dialog_ex_location
    /**
     * Parsed from the "chat" byte array on first access; requireArguments throws if the dialog was
     * opened without arguments.
     */
    private val chatLazy = lazy {
        Chat.parseFrom(requireArguments().getByteArray("chat"))
    }
    private val chat by chatLazy
    private val isConfirmLazy = lazy {
        requireArguments().getBoolean("isConfirm")
    }
    private val isConfirm by isConfirmLazy
    /**
     * Null only when there are no arguments; if a bundle exists but lacks the key, getLong gives
     * 0.
     */
    private val messageIdLazy = lazy {
        arguments?.getLong("messageId")
    }
    private val messageId by messageIdLazy
    /**
     * Written only by a successful location fetch and read by confirm, which refuses to send while
     * it is null.
     */
    private var lastLocation: Location? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        findViewByIdCached<ImageView>(this, R.id.cancel)?.run {
            setOnClickListener {
                // Ignore repeated clicks for 500 ms
                isClickable = false
                MainScope().launch {
                    clearHistory()
                }
                postDelayed({ isClickable = true }, 500L)
            }
        }
        with(Glide.with(this)) {
            load(chat.user.avatarUrl).circleCrop().into(findViewByIdCached<ImageView>(this@ExLocationModal, R.id.avatar))
        }

        findViewByIdCached<TextView>(this, R.id.et_location)?.run {

            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    // The loading dialog is dismissed on both the success and error paths below.
                    LoadingDialog.show(ModalRouter.instance)
                    EasyLocation.getLocationResult(
                        context
                    ) {
                        if (this is Result.Success<*>) {
                            val location = value as Location
                            // Stored before geocoding, so the coordinates are kept even when the
                            // address lookup fails and the field text stays unchanged.
                            lastLocation = location
                            this@ExLocationModal.launchOnUi {
                                // Reverse geocoding runs on Dispatchers.Default; a null address
                                // yields null, otherwise the text is locality, a space, then the
                                // first address line.
                                val locationResult = withContext(Dispatchers.Default) {
                                    LocationUtils.getAddress(
                                        location.latitude, location.longitude, Locale.CHINA
                                    )?.let { address ->
                                        "${address.locality} ${address.getAddressLine(0)}"
                                    }
                                }
                                LoadingDialog.dismiss(ModalRouter.instance)
                                // Null or empty means no usable address: show a toast and leave
                                // the field as it was.
                                if (locationResult.isNullOrEmpty()) {
                                    showResToast(R.string.failed_get_location)
                                } else {
                                    this@run.text = locationResult
                                }
                            }
                        }
                        if (this is Result.Error<*>) {
                            this@ExLocationModal.runOnUi {
                                LoadingDialog.dismiss(ModalRouter.instance)
                            }
                            showFailure(error, false)
                        }
                    }
                }
                // Re-enabled after 500 ms even while the location request is still running.
                postDelayed({ isClickable = true }, 500L)
            }
        }
        findViewByIdCached<MaterialButton>(this, R.id.confirm)?.run {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    // When lastLocation is null the elvis branch below runs and shows the same
                    // empty-location toast.
                    lastLocation?.let {
                        // The sent remarks are whatever the field holds now, geocoded or edited,
                        // trimmed of surrounding whitespace.
                        val remarks = findViewByIdCached<TextView>(this@ExLocationModal, R.id.et_location)
                            .text.toString().trim()
                        if (remarks.isEmpty()) {
                            showToast("位置信息不能为空", false)
                            return@launch
                        }
                        // isConfirm false sends a new location exchange; true confirms an existing
                        // message, and checkNotNull throws IllegalStateException if messageId is
                        // null.
                        val result = if (!isConfirm) {
                            PayMgr.exchangeLocation(
                                context, ModalRouter.instance,
                                chat, it.latitude, it.longitude, remarks
                            )
                        } else {
                            PayMgr.exchangeLocationConfirm(
                                context, ModalRouter.instance, chat, checkNotNull(messageId),
                                it.latitude, it.longitude, remarks
                            )
                        }
                        // On error the dialog stays open so the user can retry.
                        if (result is Result.Error) {
                            showFailure(result.error, false)
                        }
                        if (result is Result.Success) {
                            clearHistory()
                        }
                    } ?: {
                        showToast("位置信息不能为空", false)
                    }()
                }
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }
}
