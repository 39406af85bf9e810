package imagefilter

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The filter of the dimmed rows' avatars (WhoLikeMeEpoxyModel puts it first when the viewer has no
 * VIP): glide-transformations' BlurTransformation with [radius] and down-[sampling], as the visitors'
 * rows blur theirs (BlurTransformation(5, 10)) before the same crop and rounded corners.
 */
class RoundedCornersTransform(radius: Int, sampling: Int) : BlurTransformation(radius, sampling)
