package app.image

/**
 * Rounds the image's corners with the radius (px), drawn the margin (px) inside its edges:
 * glide-transformations' RoundedCornersTransformation(radius, margin).
 */
typealias RoundedCornersTransform = jp.wasabeef.glide.transformations.RoundedCornersTransformation
