/*
 * Shows up to maxSize images from an ImageGridAdapter as child image views in rows and columns,
 * sized by a layoutMode read from a styled attribute. setAdapter must run first. It caps the list,
 * picks rows and columns from the count and mode, and adds or removes children through the view
 * cache in obtainImageView. It also marks the last cell with the number of hidden images and
 * stores the list in images. onMeasure then sizes one cell from the mode and count, and onLayout
 * places the children row by row and binds each one again.
 */
package cn.jalvatra.android.widget.grid

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import cn.jalvatra.android.R
import imagegrid.GridImage
import imagegrid.ImageGridAdapter

/**
 * 多图拼接
 */
class ImageGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * 图片之间的间距
     */
    var gridSpacing = 3

    /**
     * 单图模式下图片的宽度
     */
    var singleImageSize = 250

    /**
     * 单图模式下图片的宽高比，宽/高
     */
    var singleImageRatio = 1.0f

    /**
     * 图片的最大显示数量
     */
    var maxSize = 9
    /**
     * 图片数量大于1时图片的显示模式：0：网格模式；1：固定格局模式；2：微信格局模式
     */
    private val layoutMode: Int

    /**
     * 3种模式下的图片的显示的列数
     */
    private var columns = 0

    /**
     * 3种模式下的图片的显示的行数
     */
    private var rows = 0

    /**
     * gridLayout模式下图片的宽度
     */
    private var itemWidth = 0

    /**
     * gridLayout模式下图片的高度
     */
    private var itemHeight = 0

    /**
     * 微信格局模式下图片高度的基准值
     */
    var imageSizeLimit = 200
    /**
     * Displayed list after capping to maxSize. It stays null until the first setAdapter, which is
     * how setAdapter tells a first call from a later one; onLayout does nothing while it is null.
     */
    private var images: List<GridImage>? = null
    @JvmField internal var adapter: ImageGridAdapter? = null
    /**
     * Cache of cells by position. It only grows, so views removed from the layout stay here and
     * are reused when the count grows again.
     */
    private val imageViews: ArrayList<ImageView?> = ArrayList()

    /**
     * The defaults are converted from dp to pixels first, so attributes left unset in XML fall
     * back to 3dp, 250dp and 200dp. Styled attributes then override them, and the TypedArray is
     * recycled once read.
     */
    init {
        val metrics = context.resources.displayMetrics
        gridSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            gridSpacing.toFloat(),
            metrics
        ).toInt()
        singleImageSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            singleImageSize.toFloat(),
            metrics
        ).toInt()
        imageSizeLimit = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            imageSizeLimit.toFloat(),
            metrics
        ).toInt()

        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageGrid)
        gridSpacing = a.getDimension(R.styleable.ImageGrid_ImageGrid_Grid_Spacing,
            gridSpacing.toFloat()).toInt()
        singleImageSize = a.getDimensionPixelSize(R.styleable.ImageGrid_ImageGrid_SingleImage_Size, singleImageSize)
        imageSizeLimit = a.getDimensionPixelSize(R.styleable.ImageGrid_ImageGrid_Image_SizeLimit, imageSizeLimit)
        singleImageRatio = a.getFloat(R.styleable.ImageGrid_imageGrid_SingleImage_Ratio, singleImageRatio)
        maxSize = a.getInt(R.styleable.ImageGrid_ImageGrid_Image_MaxSize, maxSize)
        layoutMode = a.getInt(R.styleable.ImageGrid_ImageGrid_Grid_LayoutMode, 0)
        a.recycle()
    }

    /**
     * 根据索引查找view
     * @param index Int
     * @return ImageView?
     */
    fun obtainImageView(index: Int): ImageView? {
        // A cached position reuses the stored view and rebinds it from the current images list,
        // which during setAdapter is still the previous list; onLayout later binds every child
        // with the new one. A new position gets a fresh ImgGridItemView bound from the adapter's
        // uncapped data, with a click listener that reports this grid and the index, and the view
        // is appended to the cache.
        val view: ImageView?
        if (index < imageViews.size) {
            // 查找到的项可能为空
            view = imageViews[index]
            if (adapter != null) {
                adapter!!.onBindImage(view!!, images?.getOrNull(index))
            }
        } else {
            view = if (adapter != null) {
                val imgGridItemView = ImgGridItemView(context)
                adapter!!.onBindImage(imgGridItemView, adapter!!.data.getOrNull(index))
                imgGridItemView
            } else {
                null
            }
            view?.setOnClickListener { adapter?.onItemImageClick(this, index) }
            imageViews.add(view)
        }
        return view

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = 0
        val contentWidth = measureWidth - paddingLeft - paddingRight

        // 如果图片为空，则直接设定为不显示
        if (images != null && images!!.isNotEmpty()) {
            // Mode 2 takes heights from imageSizeLimit. One image uses the full content width and
            // the full limit; two or four use half the width and 0.7 of the limit; any other count
            // uses a third of the width and half the limit. With a 600px limit that gives 600, 420
            // or 300.
            if (layoutMode == 2) {
                val size = images!!.size
                val sizeLimit = imageSizeLimit
                if (size == 1) {
                    itemWidth = contentWidth
                    itemHeight = sizeLimit
                } else if (images!!.size == 2 || images!!.size == 4) {
                    itemWidth = (contentWidth - gridSpacing) / 2
                    itemHeight = (sizeLimit * 0.7).toInt()
                } else {
                    itemWidth = (contentWidth - gridSpacing * 2) / 3
                    itemHeight = (sizeLimit * 0.5).toInt()
                }
            } else {
                // Width is singleImageSize capped at the content width, and height follows the
                // ratio; if that is taller than singleImageSize, both are scaled down. For example
                // size 750, content 1000 and ratio 0.5 give 750 x 1500, which becomes 375 x 750.
                if (images!!.size == 1) {
                    itemWidth = if (singleImageSize <= contentWidth) {
                        singleImageSize
                    } else {
                        contentWidth
                    }
                    itemHeight = (itemWidth / singleImageRatio).toInt()
                    if (itemHeight > singleImageSize) {
                        itemWidth = (itemWidth * (singleImageSize * 1f / itemHeight)).toInt()
                        itemHeight = singleImageSize
                    }
                } else {
                    // Several images use square cells a third of the content width, even when
                    // setAdapter chose two columns. With 1000px content and 9px spacing that is
                    // (1000 - 18) / 3 = 327.
                    itemWidth = (contentWidth - gridSpacing * 2) / 3
                    itemHeight = itemWidth
                }
            }
            // Width and height are rebuilt from the columns and rows set by setAdapter, and the
            // height spec is not read. With no images the height is 0 and the width is the spec
            // size.
            measureWidth = paddingLeft + ((columns - 1) * gridSpacing + itemWidth * columns) + paddingRight
            measureHeight = paddingTop + ((rows - 1) * gridSpacing + itemHeight * rows) + paddingBottom
        }

        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * Children are placed row-major, with index i at row i / columns and column i % columns.
     * columns is set before images is ever assigned, so it is at least 1 here. Each child is bound
     * again, which brings reused cells up to date.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (images == null) return
        for (i in images!!.indices) {
            val childView = getChildAt(i) as ImageView
            val rowNum = i / columns
            val columnNum = i % columns
            val left = paddingLeft + (itemWidth + gridSpacing) * columnNum
            val top = paddingTop + (itemHeight + gridSpacing) * rowNum
            val right = left + itemWidth
            val bottom = top + itemHeight
            childView.layout(left, top, right, bottom)
            if (adapter != null) {
                val item = images?.getOrNull(i)
                adapter!!.onBindImage(childView, item)
            }
        }
    }

    /**
     * 指定图片适配器，一般都通过[ImageGrid.setAdapter]方法设置适配器
     * @param adapter ImageGridAdapter
     */
    fun setAdapter(adapter: ImageGridAdapter) {
        // An empty list hides the grid and returns before children, images, rows or columns
        // change.
        this.adapter = adapter
        if (adapter.data.isEmpty()) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        var size = adapter.data.size
        var data: List<GridImage>? = null
        // A maxSize of 0 or less turns the cap off.
        if (maxSize > 0 && size > maxSize) {
            data = adapter.data.subList(0, maxSize)
            size = data.size
        } else {
            data = adapter.data
        }

        // Rows are the count divided by three, rounded up: 5 images give 2 rows of 3 columns, and
        // 7 give 3 rows.
        rows = (size / 3) + if (size % 3 == 0) {
            0
        } else {
            1
        }
        columns = if (size == 1) 1 else 3
        // Mode 1 turns four images into 2 x 2; mode 2 does the same and also makes two images a
        // single row of two.
        if (layoutMode == 1) {
            if (size == 4) {
                rows = 2
                columns = 2
            }
        } else if (layoutMode == 2) {
            when(size) {
                2 -> {
                    rows = 1
                    columns = 2
                }
                4 -> {
                    rows = 2
                    columns = 2
                }
            }
        }

        // The first call creates every cell; later calls compare against the previous list's size.
        if (images == null) {
            for (i in 0 until size) {
                val imageView = obtainImageView(i)
                if (imageView != null) {
                    addView(imageView, generateDefaultLayoutParams())
                } else {
                    return
                }
            }
        } else {
            // 按新的数量增删子View
            images?.run {
                val oldSize = this.size
                if (oldSize > size) {
                    removeViews(size, oldSize - size)
                } else if (oldSize < size) {
                    for (i in oldSize until size) {
                        val imageView = obtainImageView(i)
                        if (imageView != null) {
                            addView(imageView, generateDefaultLayoutParams())
                        } else {
                            return
                        }
                    }
                }
            }

        }

        // A badge left by an earlier list is cleared first, as the cells are reused.
        imageViews.forEach { (it as? ImgGridItemView)?.setMoreNum(0) }
        // With 12 images and maxSize 9, the ninth cell shows 3. If maxSize is 0 or less,
        // getChildAt gets an invalid index and returns null, so no badge is set.
        if (adapter.data.size > maxSize) {
            val child = getChildAt(maxSize - 1)
            if(child is ImgGridItemView){
                child.setMoreNum(adapter.data.size - maxSize)
            }
        }
        // images is assigned only after the children match the new count. requestLayout then runs
        // measure and layout again with the new rows and columns.
        images = data
        requestLayout()
    }

    companion object {
        /** The class-load marker the grid's Java click handlers read before using a grid. */
        const val CLASS_INIT = 0
    }
}
