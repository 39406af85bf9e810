package app.image

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Scales the image to fill the target and crops what is left over, keeping the middle: Glide's [CenterCrop]. */
class ImageTransformation : CenterCrop()
