package app.local

import androidx.lifecycle.lifecycleScope
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch

/**
 * Tapping a recommended user opens her profile (recommendSayHi); a say-hi sent from there marks
 * her as greeted in the fragment's RecommendViewModel.
 */
class ItemClickHandler(private val fragment: LocalRecommendFragment) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        fragment.lifecycleScope.launch {
            fragment.recommendSayHi(info, info)
        }
    }
}
