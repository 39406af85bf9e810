package imagetransform

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Scales the image to fill the target and crops what is left over, keeping the middle: Glide's
 * [CenterCrop], as the match card (MatchView) imports it (the same crop as app.image.ImageTransformation).
 */
class ImageTransformation : CenterCrop()
