package imagetransform

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Rounds the image's corners with [radius] (px), as WhoLikeMeEpoxyModel's avatars end with:
 * glide-transformations' RoundedCornersTransformation with no margin (Glide's own RoundedCorners is final).
 */
class CornerRadiusTransform(radius: Int) : RoundedCornersTransformation(radius, 0)
