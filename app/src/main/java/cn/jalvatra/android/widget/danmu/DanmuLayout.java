/*
 * Draws scrolling text bubbles on a SurfaceView from a background thread. addDanmu appends texts
 * to a shared Vector and assigns rows in turn. The draw thread starts through tryStart once the
 * surface exists and canStart is true. Each frame it clears the canvas, moves every unplayed item
 * left by a fixed step, and marks an item played once its right edge passes the left edge. Played
 * items are replayed when all have finished if canRepeat is set, or dropped periodically if
 * clearHasPlayed is set. surfaceCreated sets canDraw and starts the thread; surfaceDestroyed
 * clears canDraw and joins the thread.
 */
package cn.jalvatra.android.widget.danmu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;


import cn.jalvatra.android.R;

import kotlin.collections.CollectionsKt;

import com.google.gson.internal.g_2;

import danmu.DanmuItem;
import danmu.DanmuItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import random.DanmuRandom;

public final class DanmuLayout extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public final SurfaceHolder surfaceHolder;

    public final String tag;

    /**
     * tryStart replaces this thread and stopThread sets it to null; setT overwrites it directly.
     */
    public Thread drawThread;

    /**
     * True between surfaceCreated and surfaceDestroyed; run checks it on every pass.
     */
    public boolean canDraw;

    /**
     * Public and false until assigned; tryStart and run both require it together with canDraw.
     */
    public boolean canStart;

    /**
     * Shared between addDanmu callers and the draw thread. The Vector synchronizes single calls,
     * and run iterates over copies so a concurrent add does not break its loops.
     */
    public final DanmuItemList danmuQueue;

    /**
     * Width in px from the last onLayout, and 0 before layout; items start, and restart, at this
     * x.
     */
    public float viewWidth;

    /**
     * Number of rows that addDanmu cycles through. It is also how many list positions back run
     * looks for the item ahead in the same row.
     */
    public int rowCount;

    public float rowSpace;

    public float horizontalPadding;

    public float verticalPadding;

    public float roundRadius;

    public float defaultOffsetX;

    /**
     * The per-frame step is scrollSpeed / 60 in integer arithmetic: 200 / 60 gives 3 px per frame.
     */
    public final int scrollSpeed;

    public boolean randomOffset;

    public boolean canRepeat;

    public boolean clearHasPlayed;

    public final Paint textPaint;

    public final Paint bgPaint;

    public DanmuLayout(Context context) {
        this(context, null);
    }

    public DanmuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.tag = "danmu";
        this.danmuQueue = new DanmuItemList();
        this.rowCount = 3;
        this.rowSpace = 20.0F;
        this.horizontalPadding = 36.0F;
        this.verticalPadding = 18.0F;
        this.roundRadius = 56.0F;
        this.defaultOffsetX = 36.0F;
        this.scrollSpeed = 200;
        this.randomOffset = true;
        // Fallback colours for when the attributes are absent; the styled values read below
        // replace them.
        int textColor = Color.parseColor("#80FFFFFF");
        int bgColor = Color.parseColor("#4CFFFFFF");
        this.canRepeat = true;
        Paint paint = new Paint();
        paint.setColor(-65536);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.log("init...");
        this.log("->> constructor");

        SurfaceHolder holder = this.getHolder();
        this.surfaceHolder = holder;
        this.surfaceHolder.addCallback(this);
        // Keeps this surface above the window, so the bubbles show over the rest of the content.
        this.setZOrderOnTop(true);
        this.surfaceHolder.setFormat(-3);
        // Each attribute is read by its styleable index with the same default as the field
        // initializer above, so an omitted attribute keeps that value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DanmuLayout);
        // saveAttributeDataForStyleable exists only from API 29 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= 29) {
            this.saveAttributeDataForStyleable(context, R.styleable.DanmuLayout, attrs, array, defStyleAttr, 0);
        }

        float textSize = array.getDimension(8, 60.0F);
        this.rowCount = array.getInteger(4, 3);
        this.horizontalPadding = array.getDimension(7, 36.0F);
        this.verticalPadding = array.getDimension(9, 18.0F);
        this.roundRadius = array.getDimension(5, 56.0F);
        this.defaultOffsetX = array.getDimension(1, 36.0F);
        this.rowSpace = array.getDimension(3, 20.0F);
        this.randomOffset = array.getBoolean(2, true);
        textColor = array.getColor(6, textColor);
        bgColor = array.getColor(0, bgColor);
        array.recycle();
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        this.textPaint = textPaint;
        Paint bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);
        this.bgPaint = bgPaint;
    }

    public final Thread getT() {
        return this.drawThread;
    }

    public final void setT(Thread thread) {
        this.drawThread = thread;
    }

    public final void setCanRepeat(boolean canRepeat) {
        this.canRepeat = canRepeat;
    }

    public final void setClearHasPlayedDanum(boolean clearHasPlayed) {
        this.clearHasPlayed = clearHasPlayed;
    }

    public final void addDanmu(List<String> content) {
        Iterator<String> iterator = content.iterator();

        while (iterator.hasNext()) {
            String text = iterator.next();
            // The start x is the current viewWidth, which is 0 before layout. run resets x to
            // viewWidth when it first measures the item anyway.
            float startX = this.viewWidth;
            DanmuItemList queue = this.danmuQueue;
            Vector<DanmuItem> items = queue.items;
            int row = 0;
            // With rowCount 3, an empty list yields row 1, and a last item in row 3 yields 4 > 3,
            // so row 1 again. A rowCount of 0 or less puts every item in row 1.
            DanmuItem last = CollectionsKt.lastOrNull(items);
            if (last != null) {
                row = last.row;
            }

            // next row after the last added item, wrapping back to the first row
            row = row + 1 <= this.rowCount ? row + 1 : 1;
            items.add(new DanmuItem(text, startX, row, startX));
        }

    }

    public final void tryStart() {
        this.log("->> judgeStatusCanStart canDraw -> " + this.canDraw + "  canStart -> " + this.canStart);

        try {
            boolean alive = false;
            Thread thread = this.drawThread;
            if (thread != null && thread.isAlive()) {
                alive = true;
            }

            // An alive thread is interrupted and joined first, so two loops never lock the same
            // surface.
            if (alive) {
                this.stopThread();
            }

            // A fresh Thread is created each time, because a Thread object cannot be started
            // twice.
            if (this.canDraw && this.canStart) {
                Thread newThread = new Thread(this);
                this.drawThread = newThread;
                newThread.start();
            }
        } catch (IllegalArgumentException e) {
            // Catches IllegalArgumentException and its subclasses; logging happens only when g_2.d
            // is true, and in either case no thread is left running.
            if (g_2.d) {
                String message = "danmu catch a exception throw from start() -> " + e;
                Log.e(this.tag, message, null);
            }
        }

    }

    public final void log(String message) {
        // Messages go to Logcat under tag only when g_2.b is true; null messages are dropped.
        if (g_2.b && message != null) {
            Log.d(this.tag, message.toString());
        }

    }

    public final void stopThread() {
        this.log("->> stopThread");
        Thread thread = this.drawThread;
        if (thread == null) {
            return;
        }

        try {
            // A thread that has already ended needs no interrupt or join; the finally block still
            // sets drawThread to null.
            if (!thread.isAlive()) {
                return;
            }

            Thread current = this.drawThread;
            if (current != null) {
                current.interrupt();
                // Waits for the loop to end, so it no longer draws beside a new thread or on a destroyed surface.
                current.join();
            }
        } catch (Exception e) {
            // join throws InterruptedException here if the calling thread is itself interrupted.
            // drawThread is cleared regardless, even though the draw thread may still be running.
            if (g_2.d) {
                String message = "danmu catch a exception throw from interrupt() -> " + e;
                Log.e(this.tag, message, null);
            }

            e.printStackTrace();
        } finally {
            this.drawThread = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.log("->>  onDraw");
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.log("->>  onLayout");
        // Refreshed on every layout pass; items read it when they are first measured and each time
        // they wrap back to the right edge.
        this.viewWidth = (float) (right - left);
        this.log(new StringBuilder("->>  view height -> ").append(bottom - top).append(" rowSpace -> ").append(this.rowSpace)
                .append(" rowCount -> ").append(this.rowCount).toString());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.log("->>  onMeasure");
    }

    @Override
    public final void run() {
        this.log("->> run canDraw -> " + this.canDraw + " canStart -> " + this.canStart);
        // retryTime counts every loop pass, including passes where lockCanvas returned null. It is
        // the clock for the pruning step below.
        int retryTime = 0;

        while (this.canDraw && this.canStart && !Thread.currentThread().isInterrupted()) {
            SurfaceHolder holder = this.surfaceHolder;
            // lockCanvas returns null when no canvas is available. The loop then retries at once
            // without unlocking, since nothing was locked.
            Canvas canvas = holder.lockCanvas();
            ++retryTime;
            if (canvas == null) {
                continue;
            }

            // Clearing with mode CLEAR wipes the previous frame's pixels, so only the current
            // positions appear.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            DanmuItemList queue = this.danmuQueue;
            // An empty queue still posts the cleared canvas, so bubbles that were removed
            // disappear from the screen.
            if (queue.items.isEmpty()) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                }
                continue;
            }

            Vector<DanmuItem> items = queue.items;
            boolean hasUnplayed = false;
            // Iterates over a copy so that a concurrent addDanmu cannot make this iteration fail.
            Iterator<DanmuItem> iterator = CollectionsKt.toList(items).iterator();

            while (iterator.hasNext()) {
                DanmuItem candidate = iterator.next();
                if (!candidate.hasPlayed) {
                    hasUnplayed = true;
                    break;
                }
            }

            // every item has been played: start them all over again if repeating is allowed
            if (!hasUnplayed) {
                // With repeating off, a fully played list keeps posting blank frames until new
                // items arrive.
                if (!this.canRepeat) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                    continue;
                }

                List<DanmuItem> playedList = CollectionsKt.toList(items);
                Iterator<DanmuItem> playedIterator = playedList.iterator();

                while (playedIterator.hasNext()) {
                    DanmuItem played = playedIterator.next();
                    // Each item keeps its measured size, and its x stays at viewWidth, where it
                    // was set when the item was marked played, so it re-enters from the right
                    // edge.
                    played.hasPlayed = false;
                }
                // The items stay in place (no clear and re-add), so items added meanwhile are kept.
            }

            // Every 360 passes with clearHasPlayed on, played items are dropped by rebuilding the
            // Vector in place, and the counter restarts at 0. This step runs after the repeat
            // reset above, so if every item had played and canRepeat is true, nothing is removed.
            if (this.clearHasPlayed && retryTime >= 360 && !items.isEmpty()) {
                List<DanmuItem> filterRemain = new ArrayList<>();

                for (DanmuItem element : items) {
                    if (!element.hasPlayed) {
                        filterRemain.add(element);
                    }
                }

                items.clear();
                items.addAll(filterRemain);
                if (g_2.e) {
                    String message = "remove has played items  -> " + filterRemain;
                    Log.w("DANMU_LIST", message);
                }

                retryTime = 0;
            }

            // size is read once. If the Vector shrinks during the loop, get throws, item becomes
            // null and the loop stops there.
            int size = items.size();

            for (int index = 0; index < size; index++) {
                DanmuItem item;
                try {
                    item = items.get(index);
                } catch (Exception e) {
                    if (g_2.e) {
                        String message = "getItemAtIndex throw exception " + e;
                        Log.w("DANMU_LIST", message);
                    }

                    item = null;
                }

                if (item == null) {
                    break;
                }

                if (!item.hasPlayed) {
                    // A zero width or height means the item has not been measured yet. Measuring
                    // also places the item at the right edge and picks its gap, offsetX.
                    boolean needMeasure = item.textWidth == 0.0F || item.textHeight == 0.0F;
                    Paint paint = this.textPaint;
                    float padding = this.horizontalPadding;
                    String text = item.text;
                    if (needMeasure) {
                        Rect bounds = new Rect();
                        paint.getTextBounds(text, 0, text.length(), bounds);
                        item.textWidth = paint.measureText(text);
                        item.textHeight = (float) bounds.height();
                        // item.speed holds the bubble's left x, not a velocity; the drawing code
                        // and the off-screen test below both use it that way.
                        item.speed = this.viewWidth;
                        item.width = padding * 2.0F + item.textWidth;
                        item.height = this.verticalPadding * 2.0F + item.textHeight;
                        item.offsetX = this.randomOffset ? (float) DanmuRandom.DEFAULT.nextInt(60, 240) : this.defaultOffsetX;
                        this.log("item offsetx -> " + item.offsetX);
                    }

                    float localOffsetX = item.offsetX;
                    int rows = this.rowCount;
                    DanmuItem lastItem;
                    // Because addDanmu cycles through rows 1 to rowCount, index - rowCount is the
                    // earlier item in the same row, as long as the list has only been appended to.
                    if (index >= rows) {
                        try {
                            lastItem = items.get(index - rows);
                        } catch (Exception e) {
                            if (g_2.e) {
                                String message = "isDanmuCanCoverPreviousItem throw exception " + e;
                                Log.w("DANMU_LIST", message);
                            }

                            lastItem = null;
                        }
                    } else {
                        lastItem = null;
                    }

                    // wait until the item ahead in the same row has moved far enough
                    boolean covered = lastItem != null && !lastItem.hasPlayed
                            && lastItem.speed + lastItem.width + localOffsetX > this.viewWidth;
                    // Example: with viewWidth 1000, an item ahead at x 700 with width 200, and
                    // offsetX 120, the sum is 1020 > 1000, so this item waits. Once the item ahead
                    // is at x 680 or less, the sum is at most 1000 and drawing starts.
                    if (!covered) {
                        int row = item.row;
                        // With rowSpace 20 and item height 80, row 1 starts at y 20 and row 2 at
                        // 80 + 40 = 120.
                        float topY = item.height * (float) (row - 1) + (float) row * this.rowSpace;
                        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                        RectF rect = new RectF(item.speed, topY, item.speed + item.width, topY + item.height);
                        canvas.drawRoundRect(rect, this.roundRadius, this.roundRadius, this.bgPaint);
                        // Centres the text vertically: the baseline is the rectangle's midpoint
                        // minus half of ascent + descent, where ascent is negative.
                        float textY = (rect.top + rect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2.0F;
                        canvas.drawText(text, item.speed + padding, textY, paint);
                        float step = (float) (this.scrollSpeed / 60);
                        item.speed = item.speed - step;
                        // The test is right edge + step < 0. For example, padding 36 and textWidth
                        // 100 make the bubble 172 wide, so at x -176 the sum 72 - 76 + 3 = -1
                        // sends it back to viewWidth and marks it played.
                        if (padding * 2.0F + (item.speed + item.textWidth) + step < 0.0F) {
                            item.speed = this.viewWidth;
                            item.hasPlayed = true;
                        }
                    }
                }
            }

            try {
                // Exceptions from posting are ignored, so only the loop condition ends the thread.
                holder.unlockCanvasAndPost(canvas);
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.log("->> surfaceChanged");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.log("->> surfaceCreated");
        // canDraw must be set before tryStart, which starts the thread only if canDraw is true.
        this.canDraw = true;
        this.tryStart();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.log("->> surfaceDestroyed");
        // Clearing canDraw makes run's loop condition fail, and stopThread then joins the thread,
        // so drawing has stopped by the time this callback returns.
        this.canDraw = false;
        this.stopThread();
    }
}
