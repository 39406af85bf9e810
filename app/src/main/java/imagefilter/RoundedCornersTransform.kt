package imagefilter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Rounds the image's corners with [radius] (px), drawn [margin] (px) inside its edges:
 * glide-transformations' RoundedCornersTransformation(radius, margin), as app.image.RoundedCornersTransform.
 * WhoLikeMeEpoxyModel puts it first on the dimmed rows' avatars.
 */
class RoundedCornersTransform(radius: Int, margin: Int) : RoundedCornersTransformation(radius, margin)
