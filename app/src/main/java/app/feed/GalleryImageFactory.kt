package app.feed

import android.content.Context
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage

/**
 * A gallery tile for [image] as the new-moment page builds it in code (no XML attributes); the
 * delete button shows when [showDeleteBtn] is set.
 */
fun GalleryImage(image: UploadedImage, showDeleteBtn: Boolean, context: Context): GalleryImage =
    GalleryImage(image, showDeleteBtn, context, null)
