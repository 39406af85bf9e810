package app.userdetail

import android.view.View
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineStart

class BottomBtnSecondClickListener(
    private val bottomBtnAs: View,
    private val bottomBtnBs: View,
    private val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same tap lock as BottomBtnClickListener, but this tap calls loadInitialData rather than
        // reloadUser for the current user id.
        bottomBtnAs.isClickable = false
        BuildersKt.launch(CoroutineScopeKt.mainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, null) {

            userPage.loadInitialData()
        }
        // Re-enable the button after a short delay to avoid double clicks
        bottomBtnAs.postDelayed(
            { bottomBtnAs.isClickable = true },
            500L
        )
    }
}
