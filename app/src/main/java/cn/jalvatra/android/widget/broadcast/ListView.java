/*
 * Stacks a fixed number of inflated item views, each measured to the view's own height, and moves
 * between them by scrolling along y. An ObjectAnimator drives this by feeding setDis values from 0
 * to 1. start is a Kotlin suspend function: it returns at once if already running or if there is
 * no adapter. Otherwise it builds the children on first use, resets the scroll, cancels any
 * earlier job and suspends while a TimeLoopJob runs on the main dispatcher. stop clears running
 * and cancels job, so start can pass its guard again.
 */
package cn.jalvatra.android.widget.broadcast;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import app.broadcast.ChatTopAdapter;
import notice.ListEndListener;
import notice.ListStartListener;
import notice.PriceSettingPage;
import app.broadcast.TimeLoopJob;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import views.ViewChildren;
import kotlinx.coroutines.BuildersKt;

public final class ListView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    /**
     * Length in milliseconds of each animator sweep from 0 to 1.
     */
    public final long durationIn;

    public final long durationOut;

    /**
     * Guards start against overlapping runs: start sets it to true, and only stop resets it.
     */
    public final AtomicBoolean running;

    public final AtomicBoolean canStart;

    /**
     * Number of item views that start inflates when the layout has no children.
     */
    public final int itemCount;

    /**
     * Height from the latest onMeasure pass; it is 0 until the first measure.
     */
    public int measuredHeight;

    /**
     * Index of the child at scroll offset currentIndex * measuredHeight; start resets it to 0.
     */
    public int currentIndex;

    public Job job;

    public ObjectAnimator animator;

    public Function0<Unit> onNoDataBlock;

    public Function1<? super PriceSettingPage, Unit> noticeBlock;

    public ChatTopAdapter adapter;

    public ListView(Context context) {
        this(context, null);
    }

    public ListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.durationIn = 1000L;
        this.durationOut = 1000L;
        this.running = new AtomicBoolean(false);
        this.canStart = new AtomicBoolean(true);
        this.itemCount = 3;
        this.setOrientation(1);
        // Because the property is "dis", the animator calls setDis on this view; both listeners
        // also receive this view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "dis", new float[]{0.0F, 1.0F});
        animator.setDuration(this.durationIn);
        animator.addListener(new ListStartListener(this));
        animator.addListener(new ListEndListener(this));
        this.animator = animator;
    }

    public final Function0<Unit> getOnNoDataBlock() {
        return this.onNoDataBlock;
    }

    public final void setOnNoDataBlock(Function0<Unit> block) {
        this.onNoDataBlock = block;
    }

    public final Function1<PriceSettingPage, Unit> getNoticeBlock() {
        return (Function1<PriceSettingPage, Unit>) this.noticeBlock;
    }

    public final void setNoticeBlock(Function1<? super PriceSettingPage, Unit> block) {
        this.noticeBlock = block;
    }

    public final ChatTopAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ChatTopAdapter adapter) {
        this.adapter = adapter;
    }

    // Target of the "dis" animation property: scrolls between the current item and the next one.
    // Public, because ObjectAnimator's reflection only finds public setters.
    public void setDis(float dis) {
        // Example: with measuredHeight 400, currentIndex 1 and dis 0.25, the view scrolls to y =
        // 400 + 100 = 500. At dis 1 it reaches 800, the top of child 2.
        int height = this.measuredHeight;
        this.scrollTo(0, (int) ((float) (this.currentIndex * height) + dis * (float) height));
    }

    public final Object start(Continuation<? super Unit> completion) {
        // Returns Unit without suspending, and leaves running unchanged, when already running or
        // when no adapter is set.
        if (this.running.get()) {
            return Unit.INSTANCE;
        } else if (this.adapter == null) {
            return Unit.INSTANCE;
        } else {
            this.running.set(true);
            if (this.adapter != null) {
                // Children are inflated only once, so a later start after stop reuses them. Their
                // layout height uses measuredHeight, which is 0 before the first measure, but
                // onMeasure sizes every child to the view height anyway.
                if (this.getChildCount() <= 0) {
                    int i = 0;

                    for (int count = this.itemCount; i < count; ++i) {
                        View view = LayoutInflater.from(this.getContext()).inflate(2131558738, this, false);
                        this.addView(view, new LinearLayout.LayoutParams(-1, this.measuredHeight));
                    }
                }

                // Returns to the first child before the loop runs, whatever position a previous
                // run left behind.
                this.scrollTo(0, 0);
                this.currentIndex = 0;
            }

            // Cancels a job left from an earlier run so two loops never drive the same view.
            if (this.job != null) {
                Job current = this.job;
                if (current != null) {
                    current.cancel(null);
                }

                this.job = null;
            }

            // withContext returns COROUTINE_SUSPENDED when the caller actually suspends; that
            // marker is passed up, and otherwise Unit is returned.
            Object result = BuildersKt.withContext(Dispatchers.getMain(), new TimeLoopJob(this, null), completion);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }

    public final void stop() {
        this.clearAnimation();
        // Clearing running lets the next start pass its guard. The children and currentIndex are
        // left as they are.
        this.running.set(false);
        if (this.job != null) {
            Job current = this.job;
            if (current != null) {
                current.cancel(null);
            }
        }

        this.job = null;
    }

    public final View getCurrentShowChildView() {
        // getChildAt returns null when currentIndex is outside the children, for example before
        // start has inflated any.
        View child = this.getChildAt(this.currentIndex);
        return child;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's height is recorded before the children are measured, because each child's
        // height is derived from it.
        this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int counter = 0;
        Iterator<View> iterator = ViewChildren.getChildren(this).iterator();

        while (iterator.hasNext()) {
            View child = iterator.next();
            // counter only feeds the overflow check; every child is measured the same way
            // regardless of its index.
            int index = counter++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Each child gets measuredHeight as its height, so one child fills the viewport and
            // setDis can move in whole multiples of it.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.measuredHeight, 1073741824));
        }

        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
