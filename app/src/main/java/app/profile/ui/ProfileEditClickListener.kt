/*
 * Reacts to a tap on the profile avatar area by blocking further taps for 500 ms and running a
 * main-thread coroutine. The coroutine stops if the current avatar is pending. Otherwise it marks
 * the page as picking an image and waits for a modal route that returns the chosen photo source.
 * The result either asks for camera permission through the page's photoCapture or opens
 * PhotoPicker, with callbacks bound to the page.
 */
package app.profile.ui

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.localimage.PhotoPicker
import app.navigation.ModalRouter

class ProfileEditClickListener(
    targetView: LinearLayout,
    secondaryView: LinearLayout,
    val page: ProfileEditPage,
) : View.OnClickListener {
    val targetView: View = targetView
    val secondaryView: View = secondaryView

    override fun onClick(v: View) {
        val target = targetView
        target.isClickable = false
        val layoutView = secondaryView

        MainScope().launch {
            // This cast is safe because the constructor only accepts a LinearLayout; its context
            // is used to open the picker.
            val layout = layoutView as LinearLayout
            val avatar = page.userProfileViewModel.authStatus.value?.avatar
            // The check returns before pickingImage is set, so a tap during a pending avatar
            // leaves the page untouched.
            if (avatar?.isPending == true) {
                return@launch
            }
            page.pickingImage = true
            val choice = ModalRouter.getInstance().awaitRoute("selectImageFrom", PhotoSelectConfigurer) as Int?
            if (choice == null || choice != 2) {
                if (choice != null && choice == 1) {
                    page.photoCapture.value.requestCameraPermission(CameraPermissionCallback(page))
                }
            } else {
                PhotoPicker.pick(ModalRouter.getInstance(), layout.context, PhotoPickCallback(page))
            }
        }
        // Re-enable the view after a short delay so repeated taps are ignored.
        target.postDelayed({ target.isClickable = true }, 500L)
    }

    /** The photo source choice's arguments: canSelectPhoto = true (PhotoSelectConfigurer.INSTANCE, typed for awaitRoute). */
    @Suppress("UNCHECKED_CAST")
    private val PhotoSelectConfigurer: (MutableMap<String, Any>) -> Unit
        get() = app.profile.ui.PhotoSelectConfigurer.INSTANCE as (MutableMap<String, Any>) -> Unit
}
