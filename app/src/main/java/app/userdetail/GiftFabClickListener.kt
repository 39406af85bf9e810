/*
 * Opens the gift modal for the shown user on click, stores its result on the page, and when a
 * result comes back sends that gift with its count.
 */
package app.userdetail

import android.view.View
import android.widget.Button
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfoRich
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GiftFabClickListener(
    val button: Button,
    val clearButton: Button,
    val page: UserDetailFragment,
    val userInfo: UserInfoRich,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.isClickable = false
        MainScope().launch {
            page.actionCallback = ModalRouter.getInstance().pushAsync("giftModal", UserInfoMapFiller(userInfo))
            page.actionCallback?.let {
                page.sendGift(it.giftSpec, it.count)
            }
        }
        // Clicks come back after 500 ms whether or not the modal has closed.
        button.postDelayed({ button.isClickable = true }, 500)
    }
}
