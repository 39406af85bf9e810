/*
 * Stops the up flip view flipping and, unless it is already hidden, fades it out upward once over
 * 200 ms, handing the end to FlipVisibilityCallback rather than the left action's callback.
 */
package app.party

import android.view.View
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.flip.FlipView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class HideFlipViewUpAction(private val page:PartySessionPage) : Function0<Unit> {
    override fun invoke() {
        (page.F(page, R.id.view_flip_up) as FlipView?)?.let {
            // Cleared first, so flipping stops even when the fade is skipped.
            it.isFlipping = false
        }
        // Only skipped when the view exists and is already not visible
        if ((page.F(page, R.id.view_flip_up) as FlipView?)?.let { it.visibility != View.VISIBLE } != true) {
            (page.F(page, R.id.view_flip_up) as FlipView?)?.let {
                YoYo.with(Techniques.FadeOutUp)
                    .repeat(0)
                    .duration(200)
                    .onEnd(FlipVisibilityCallback(it, 2))
                    .playOn(it)
            }
        }
    }
}
