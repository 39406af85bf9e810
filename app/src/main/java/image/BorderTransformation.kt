/*
 * Frames a bitmap for Glide: transform copies the source onto a same-size pooled bitmap and
 * strokes a rectangle over its edges. Width and colour feed the disk cache key, equals and
 * hashCode, so each width/colour pair is cached apart.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Draws a [borderWidth] px frame of [borderColor] along the image's edges (e.g. around a user's avatar). */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are ignored; the result keeps the source's own size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // A source without a config gets ARGB_8888.
        val result = pool.get(width, height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = borderColor
        }
        // The stroke is centred on the path, so the path sits half a width inside the edges.
        val inset = borderWidth / 2f
        // With borderWidth 4 the inset is 2, so on a 100 px image the stroke covers 0–4 px and
        // 96–100 px on each axis.
        canvas.drawRect(inset, inset, width - inset, height - inset, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // Eight bytes: the width, then the colour, big-endian as ByteBuffer writes by default.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array())
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = (ID.hashCode() * 31 + borderWidth) * 31 + borderColor

    private companion object {
        const val ID = "image.BorderTransformation"
        val CHARSET = Charsets.UTF_8
    }
}
