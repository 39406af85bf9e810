package app.permission

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Loads and plays the SVGA animation at [url] in this view; [onVideoEntityLoaded] runs once the
 * animation is parsed, [onError] when it can't be loaded (see [SvgaHelper.loadUrl]).
 */
fun SVGAImageView.loadUrl(
    url: String,
    onVideoEntityLoaded: ((SVGAVideoEntity) -> Unit)? = null,
    onError: (() -> Unit)? = null,
) = SvgaHelper.loadUrl(this, url, onVideoEntityLoaded, onError, 0)
