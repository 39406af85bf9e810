package image

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The round crop laid over [ImageTransformation] for a user's avatar (the level page's header):
 * Glide's [CircleCrop] cuts the filled square to a circle.
 */
class ImageTransformationCrop : CircleCrop()
