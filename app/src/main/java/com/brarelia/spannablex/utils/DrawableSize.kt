package com.brarelia.spannablex.utils

import androidx.annotation.Keep

/**
 * @param width: 图片的宽度
 * @param height: 图片的高度，默认与宽度相同
 */
@Keep
data class DrawableSize(val width: Int, val height: Int = width)
