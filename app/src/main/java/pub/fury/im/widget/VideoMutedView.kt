package pub.fury.im.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer laid over a call's video slot while that side's camera is off; its children (the
 * tv_muted_name text) come from the layout.
 */
class VideoMutedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
