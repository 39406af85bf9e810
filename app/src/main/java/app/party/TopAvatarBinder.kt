/*
 * Binds a nullable user to the party page's top avatar bar, hiding the bar for null and otherwise
 * showing it with the avatar cropped to a circle; the class is itself a (UserInfo?) -> Unit, so it
 * can be passed wherever such a callback is expected.
 */
package app.party

import cn.jalvatra.android.R
import android.view.View
import android.widget.FrameLayout
import cn.jalvatra.android.api.user.UserInfo
import com.bumptech.glide.Glide
import pub.fury.scaffold.widget.AspectRatioImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal class TopAvatarBinder(
    private val page: PartySessionPage,
) : (UserInfo?) -> Unit {

    override operator fun invoke(userInfo: UserInfo?) {
        // requireView throws if the page has no view yet or any more, so this must only run while
        // the view exists.
        val topAvatarBar = page.requireView().findViewById<FrameLayout>(R.id.topAvatarContainer)
        topAvatarBar.visibility = if (userInfo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // On null only the visibility changes, so the last loaded avatar stays in the hidden
        // image.
        if (userInfo != null) {
            Glide.with(page)
                .load(userInfo.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(
                    page.requireView().findViewById<AspectRatioImageView>(R.id.topAvatarImage)
                )
        }
    }
}
