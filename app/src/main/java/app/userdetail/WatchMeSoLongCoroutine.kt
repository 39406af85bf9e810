/*
 * After two seconds, calls hideOverlay, loads the viewed user's avatar center- and circle-cropped
 * into the watch-me overlay, fades that overlay in, and fades it out five seconds later. Every
 * view lookup goes through userPage.view?, so a page whose view is gone skips the step rather than
 * failing.
 */
package app.userdetail

import android.view.View
import android.widget.ImageView
import app.ui4.fadeInDefault
import app.ui4.fadeOutDefault
import cn.jalvatra.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.userdetail.UserDetailFragment as UserPage
import kotlinx.coroutines.delay

suspend fun tryShowWatchMeSoLongView(userPage: UserPage) {
    //停留2秒
    delay(2000)

    userPage.hideOverlay()
    //显示浮层
    userPage.view?.findViewById<View>(R.id.watch_me_so_long_overlay_root)
        ?.let { root ->
            root.findViewById<ImageView>(R.id.hit_user_avatar_iv)?.let {
                // Glide here follows the page fragment's lifecycle.
                Glide.with(userPage)
                    .load(userPage.userInfo.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(it)
            }
        }



    userPage.view?.findViewById<View>(R.id.watch_me_so_long_overlay_root)
        ?.fadeInDefault()
    //默认显示5秒
    delay(5000)
    userPage.view?.findViewById<View>(R.id.watch_me_so_long_overlay_root)
        ?.fadeOutDefault()
}
