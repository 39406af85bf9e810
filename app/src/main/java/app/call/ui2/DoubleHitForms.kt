package app.call.ui2

import android.widget.ImageView
import android.widget.TextView
import cn.jalvatra.android.config.GiftSpec

// The double-hit view's setters take view blocks; these build them from the gift and the count.

/** Loads this gift's icon into the double-hit's top icon (GiftIconBinder). */
internal fun GiftSpec.giftIcon(): (ImageView) -> Unit = { view -> GiftIconBinder(this).invoke(view) }

/** Shows this count as the double-hit's "xN" label (ReactionCountBinder). */
internal fun Int.reactionCount(): (TextView) -> Unit = { view -> ReactionCountBinder(this).invoke(view) }
