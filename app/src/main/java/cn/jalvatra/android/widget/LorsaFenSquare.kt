/*
 * Places twelve item views on jittered, randomly ordered slots inside a square and feeds them to a
 * data flow one at a time. On the first measure pass measureItems builds eight outer and four
 * inner RectF slots from the width. It nudges each slot with clampToBounds, shuffles them, and
 * gives each child its slot and inner flag. onLayout later puts every child at the slot with the
 * same index. runLoop runs apart from layout: it cycles the children through a channel and binds
 * each to the flow while the shared running flag stays set.
 */
package cn.jalvatra.android.widget

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import pub.fury.scaffold.widget.SquareLayout
import lorsafen.ListDataFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Lays out twelve LorsaFenItemView children on twelve slots. Eight outer slots form a ring and
 * four smaller inner ones sit around the center. Each slot is jittered, then the slots are
 * shuffled.
 */
class LorsaFenSquare @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SquareLayout(context, attrs) {

    /**
     * Base length in pixels, a quarter of (half the width minus the 30dp margin); outer slots are
     * two units square and inner ones one and a half units.
     */
    private var unitSize: Float = 0.0f
    /**
     * Slot list where index i belongs to child i after shuffling; an empty list means the slots
     * have not been computed yet.
     */
    private val rects = mutableListOf<RectF>()
    /**
     * Holds the same RectF objects as the four inner slots in rects, so inner slots can still be
     * told apart after the shuffle.
     */
    private val innerRects = mutableSetOf<RectF>()
    /**
     * Built at construction from width; measureItems overwrites both coordinates with half the
     * measured width before any slot uses it.
     */
    private val center = PointF(width / 2.0f, width / 2.0f)

    private val running = AtomicBoolean(false)

    /** The loop's running flag: clearing it stops runLoop after the turn in progress. */
    val runningFlag: AtomicBoolean
        get() = running

    /**
     * Clipping is turned off so children jittered past the bounds are still drawn. The twelve
     * hidden children match the twelve slots by index.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        for (i in 0 until 12) {
            addView(LorsaFenItemView(context, null).apply {
                visibility = View.INVISIBLE
            })
        }
    }

    /**
     * Slots are computed only on the first call. Later calls return at once, so a later width
     * change keeps the first layout and the children are not measured again.
     */
    override fun measureItems(widthMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (rects.isEmpty()) {
            val margin = SizeUtils.dp2px(30f)
            // With a 1080px width and a 90px margin (30dp at 3x density), unitHeight = (540 - 90)
            // / 4 = 112.5, itemSize = 225 and gap = 180. measuredWidth / 2 is integer division
            // done before the float divide.
            val unitHeight = (measuredWidth / 2 - margin) / 4.0f
            unitSize = unitHeight
            center.x = measuredWidth / 2.0f
            center.y = measuredWidth / 2.0f
            val itemSize = unitHeight * 2
            val gap = (margin * 2).toFloat()

            // outer ring: eight slots around the center area
            val firstRowTop = unitHeight * 0
            rects.add(
                RectF(
                    itemSize,
                    firstRowTop,
                    itemSize + itemSize,
                    firstRowTop + itemSize
                ).applyMarginAndClamp()
            )
            // Second top slot spans 225 + 180 + 225 = 630 to 855 in the 1080px example, mirroring
            // the first slot across the center.
            rects.add(
                RectF(
                    unitHeight * 2 + gap + itemSize,
                    firstRowTop,
                    unitHeight * 2 + gap + itemSize + itemSize,
                    firstRowTop + itemSize
                ).applyMarginAndClamp()
            )
            val secondRowTop = unitHeight * 2
            rects.add(
                RectF(
                    0.0f,
                    secondRowTop,
                    itemSize + 0.0f,
                    secondRowTop + itemSize
                ).applyMarginAndClamp()
            )
            // The right column starts at six units plus the gap, 675 + 180 = 855 in the example,
            // so it ends exactly at 1080.
            rects.add(
                RectF(
                    unitHeight * 6 + gap,
                    secondRowTop,
                    unitHeight * 6 + gap + itemSize,
                    secondRowTop + itemSize
                ).applyMarginAndClamp()
            )
            // In the example the third row starts at 225 + 180 + 225 = 630, and the fourth row
            // starts at 855 and ends at 1080, so the outer ring spans the full square before
            // jitter.
            val thirdRowTop = unitHeight * 2 + gap + secondRowTop
            rects.add(
                RectF(
                    0.0f,
                    thirdRowTop,
                    itemSize + 0.0f,
                    thirdRowTop + itemSize
                ).applyMarginAndClamp()
            )
            rects.add(
                RectF(
                    6 * unitHeight + gap,
                    thirdRowTop,
                    6 * unitHeight + gap + itemSize,
                    thirdRowTop + itemSize
                ).applyMarginAndClamp()
            )
            val fourthRowTop = thirdRowTop + unitHeight * 2
            rects.add(
                RectF(
                    unitHeight * 2,
                    fourthRowTop,
                    unitHeight * 2 + itemSize,
                    fourthRowTop + itemSize
                ).applyMarginAndClamp()
            )
            rects.add(
                RectF(
                    unitHeight * 2 + gap + unitHeight * 2,
                    fourthRowTop,
                    itemSize + (unitHeight * 2 + gap + unitHeight * 2),
                    fourthRowTop + itemSize
                ).applyMarginAndClamp()
            )

            // inner ring: four smaller slots next to the center
            val innerSize = unitHeight / 2 + unitHeight

            // Slot above the center: centered horizontally, with its bottom edge the margin plus
            // 5dp above the center. In the example innerSize is 168.75 and top is 540 - 90 -
            // 168.75 - 15 = 266.25.
            RectF(
                center.x - innerSize / 2,
                center.y - margin - innerSize - SizeUtils.dp2px(5f),
                center.x - innerSize / 2 + innerSize,
                center.y - margin - innerSize - SizeUtils.dp2px(5f) + innerSize
            ).run {
                // Inner slots get under 5dp of jitter and are clamped before they go into
                // innerRects. Nothing moves them afterwards, so their value-based hash stays valid
                // for contains.
                clampToBounds(SizeUtils.dp2px(5f), this)
                rects.add(this)
                innerRects.add(this)
            }
            RectF(
                center.x - margin - innerSize - SizeUtils.dp2px(5f),
                center.y - margin,
                center.x - margin - innerSize - SizeUtils.dp2px(5f) + innerSize,
                center.y - margin + innerSize
            ).run {
                clampToBounds(SizeUtils.dp2px(5f), this)
                rects.add(this)
                innerRects.add(this)
            }

            RectF(
                center.x - innerSize / 2,
                center.y + margin + SizeUtils.dp2px(5f),
                center.x - innerSize / 2 + innerSize,
                center.y + margin + SizeUtils.dp2px(5f) + innerSize
            ).run {
                clampToBounds(SizeUtils.dp2px(5f), this)
                rects.add(this)
                innerRects.add(this)
            }
            RectF(
                center.x + margin + SizeUtils.dp2px(5f),
                center.y - margin,
                center.x + margin + SizeUtils.dp2px(5f) + innerSize,
                center.y - margin + innerSize
            ).run {
                clampToBounds(SizeUtils.dp2px(5f), this)
                rects.add(this)
                innerRects.add(this)
            }

            // shuffle so the items land in random slots
            for (i in rects.lastIndex downTo 1) {
                // Position i swaps with a random index in 0..i, walking down from the end, so
                // every ordering of the twelve slots is equally likely.
                val index = Random.nextInt(i + 1)
                val temp = rects[i]
                rects[i] = rects[index]
                rects[index] = temp
            }
        } else {
            // the slots are computed and the children measured only once
            return
        }
        children.forEachIndexed { index, view ->
            if (view is LorsaFenItemView) {
                // If a child has no slot, this return is non-local and leaves measureItems, so no
                // later child is measured.
                val current = rects.getOrNull(index) ?: return
                // RectF compares by value, which matches the four inner slot objects exactly.
                val inner = innerRects.contains(current)
                view.rect.set(current)
                view.isInner = inner
                measureChild(
                    view,
                    widthMeasureSpec,
                    widthMeasureSpec
                )
            }
        }
    }

    /**
     * Moves [rect] by a random offset below [random] on both axes, then keeps it inside the padding.
     */
    fun clampToBounds(random: Int, rect: RectF) {
        val h = rect.height()
        val w = rect.width()
        // Random.nextInt(random) yields 0..random-1 and throws if random is not positive, so the
        // shift only ever goes right and down.
        rect.offset(Random.nextInt(random).toFloat(), Random.nextInt(random).toFloat())
        // Left is clamped between paddingLeft and measuredWidth - w - paddingLeft, and right is
        // rebuilt from the saved width so the size never changes. Top and bottom follow the same
        // rule with measuredHeight.
        rect.left = when {
            rect.left < paddingLeft -> {
                paddingLeft.toFloat()
            }

            rect.left > measuredWidth - w - paddingLeft -> {
                (measuredWidth - w - paddingLeft)
            }

            else -> {
                rect.left
            }
        }
        rect.right = rect.left + w
        rect.top = when {
            rect.top < paddingTop -> {
                paddingTop.toFloat()
            }

            rect.top > measuredHeight - h - paddingTop -> {
                (measuredHeight - h - paddingTop)
            }

            else -> {
                rect.top
            }
        }
        rect.bottom = rect.top + h
    }

    /**
     * Outer slots get up to 10dp of jitter, twice the 5dp used for the inner slots.
     */
    private fun RectF.applyMarginAndClamp(): RectF {
        clampToBounds(SizeUtils.dp2px(10f), this)
        return this
    }

    /**
     * Returns at once if the loop is already running. Each LorsaFenItemView child is queued once.
     * The loop then takes the head, binds it while the flag is set and puts it back at the tail,
     * so children are bound round robin in child order until the flag is cleared.
     */
    suspend fun runLoop(flow: ListDataFlow) {
        if (running.get()) return
        running.set(true)
        // The default buffer of 64 holds all twelve views, so the first sends and each send-back
        // do not wait for a receiver.
        val channel = Channel<LorsaFenItemView>(Channel.BUFFERED)
        coroutineScope {
            children.forEach {
                if (it is LorsaFenItemView) {
                    channel.send(it)
                }
            }
        }
        while (running.get()) {
            coroutineScope {
                val item = channel.receive()
                // The flag is checked again after receive, so a view taken just after the flag was
                // cleared is not bound; it is still sent back.
                if (running.get()) {
                    flow.bind(item)
                }
                channel.send(item)
            }
        }
    }

    /**
     * super lays out first, then each child is moved to the slot with its index, replacing the
     * base class position. The return is non-local, as in measureItems.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        children.forEachIndexed { index, view ->
            if (view is LorsaFenItemView) {
                val current = rects.getOrNull(index) ?: return
                view.rect.set(current)
                view.layout(
                    current.left.toInt(),
                    current.top.toInt(),
                    current.right.toInt(),
                    current.bottom.toInt()
                )
            }
        }
    }
}
