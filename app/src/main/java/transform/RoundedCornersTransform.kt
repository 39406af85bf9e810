package transform

import com.blankj.utilcode.util.SizeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Rounds the cover's corners, as CoverVideoPlayer's dimmed (playing) cover asks for it with no
 * arguments: glide-transformations' RoundedCornersTransformation with [radius] (px, 8 dp unless
 * given, the corner the app's other covers and cards use) drawn [margin] (px) inside the edges.
 */
class RoundedCornersTransform(radius: Int = SizeUtils.dp2px(8f), margin: Int = 0) :
    RoundedCornersTransformation(radius, margin)
