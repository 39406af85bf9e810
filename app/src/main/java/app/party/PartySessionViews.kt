package app.party

import android.view.View
import cn.jalvatra.android.widget.flip.FlipView

/** The view with [id] in [owner]'s view, or null before the view exists (the cached lookup the banners use). */
internal fun PartySessionPage.F(owner: PartySessionPage, id: Int): View? = owner.view?.findViewById(id)

/** Whether the banner is flipping: FlipView's started flag (clearing it stops the next flip and lets startFlip run again). */
internal var FlipView.isFlipping: Boolean
    get() = isAnimating
    set(value) {
        isAnimating = value
    }
