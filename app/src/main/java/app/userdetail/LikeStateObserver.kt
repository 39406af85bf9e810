/*
 * Called with the like state, it shows exactly one of the page's two like buttons: likeBtn when
 * not liked, alreadyLikeBtn when liked.
 */
package app.userdetail

import android.view.View
import com.google.android.material.button.MaterialButton
import cn.jalvatra.android.R

class LikeStateObserver(val page : UserDetailFragment): Function1<Boolean,Unit> {
    override fun invoke(liked : Boolean) {

        // The page must have a view here, since requireView throws otherwise.
        val likeBtn = page.requireView().findViewById<MaterialButton>(R.id.likeBtn)
        likeBtn.visibility = if (!liked) View.VISIBLE else View.GONE
        val alreadyLikeBtn = page.requireView().findViewById<MaterialButton>(R.id.alreadyLikeBtn)
        alreadyLikeBtn.visibility = if (!liked) View.GONE else View.VISIBLE

    }
}
