package app.me

import android.widget.ImageView
import cn.jalvatra.android.R
import com.bumptech.glide.Glide

/**
 * Takes the photo the user picked or shot as the new avatar: the page keeps its local path (saving
 * compresses and uploads it) and shows it in the avatar frame.
 */
class AvatarApplier(private val page: SetBasicProfilePage, private val path: String) : Runnable {
    override fun run() {
        page.avatarUrl = path
        val image = page.view?.findViewById<ImageView>(R.id.avatar) ?: return
        Glide.with(image).load(path).circleCrop().into(image)
    }
}
