package image

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * The photo pagers' page transformation: scales each photo to fill the page and crops what is left
 * over, keeping the middle (Glide's [CenterCrop], as app.image.ImageTransformation does for avatars).
 */
class ImageTransformation : CenterCrop()
