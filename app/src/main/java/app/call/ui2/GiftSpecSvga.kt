package app.call.ui2

import cn.jalvatra.android.config.GiftSpec

/**
 * The gift's SVGA animation: its large image when that is an .svga file, else null (the caller
 * then shows [GiftSpec.imageUrl] as a still picture).
 */
fun GiftSpec.svgaUrl(): String? = imageUrl?.takeIf { it.endsWith("svga") }
