package app.image

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Crops an avatar to a circle (after [ImageTransformation]'s center crop): Glide's [CircleCrop]. */
class AvatarTransformation : CircleCrop()
