package app.util

import android.graphics.Color
import app.permission.SvgaHelper
import com.opensource.svgaplayer.SVGAImageView

// Small view and log helpers the Local tab calls by these names.

/** The log tag of [owner]: its class's simple name. */
fun logTag(owner: Any): String = owner.javaClass.simpleName

/**
 * [color] ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour int; [fallback] when [color] is
 * empty or not a colour.
 */
fun parseColor(color: String?, fallback: String): Int {
    if (color.isNullOrEmpty()) return Color.parseColor(fallback)
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Color.parseColor(fallback)
    }
}

/** Loads and plays the SVGA animation at [url] in this view. */
fun SVGAImageView.loadUrl(url: String) = SvgaHelper.loadUrl(this, url, null, null, 0)

/** Loads and plays the SVGA file [assetName] from the app's assets in this view. */
fun SVGAImageView.loadAsset(assetName: String) = SvgaHelper.loadAsset(this, assetName, null, false, 0)
