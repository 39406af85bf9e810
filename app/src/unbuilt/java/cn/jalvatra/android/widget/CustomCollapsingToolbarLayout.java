/*
 * CollapsingToolbarLayout subclass that, after a normal measure with an UNSPECIFIED height, can
 * re-measure itself shorter by the top inset value. It reads that value by reflection from the
 * superclass field A. It only shrinks when ViewCompat.d_2.b passes for the layout itself and for
 * at least one child.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.view.ViewCompat;
import app.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dispatch.DispatcherProvider;

import ranges.IntIterator;
import ranges.IntRange;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import collections.FriendViewModel;

public final class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public CustomCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int arg) {
        super(context, attrs, arg);
    }

    // Bit 2 of the mask drops the attribute set
    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    // Reads the last applied window insets from the parent class's private field
    private final int getTopSystemInset() {
        Field declaredField;
        Object value;
        try {
            // Any reflection failure, such as the field being absent, is rethrown unchanged
            // through sneakyRethrow rather than wrapped.
            declaredField = CollapsingToolbarLayout.class.getDeclaredField("A");
            declaredField.setAccessible(true);
            value = declaredField.get(this);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }

        WindowInsetsCompat windowInsetsCompat = value instanceof WindowInsetsCompat ? (WindowInsetsCompat) value : null;
        // A field holding anything other than a WindowInsetsCompat, including null, yields 0,
        // which makes onMeasure skip the adjustment.
        return windowInsetsCompat == null ? 0 : windowInsetsCompat.e();
    }

    // When measured without a height limit, removes the top inset once a child fits system windows
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean toolbarSupportsEdgeToEdge = ViewCompat.d_2.b(this);
        if (!toolbarSupportsEdgeToEdge) {
            return;
        }
        int topInset = getTopSystemInset();
        // Mode 0 is MeasureSpec.UNSPECIFIED; with any other mode, or with a zero inset, the first
        // measure stands.
        boolean measuredByParent = MeasureSpec.getMode(heightMeasureSpec) == 0;
        boolean topInsetApplied = topInset > 0;
        if (!measuredByParent || !topInsetApplied) {
            return;
        }

        boolean atLeastOneScrollingChild = false;
        IntRange childIndices = DispatcherProvider.until(0, this.getChildCount());
        ArrayList<View> children = new ArrayList<>(FriendViewModel.collectionSizeOrDefault(childIndices));
        IntIterator indexIterator = childIndices.iterator();
        while (indexIterator.hasNext) {
            children.add(getChildAt(indexIterator.nextInt()));
        }
        Iterator<View> iter = children.iterator();

        while (iter.hasNext()) {
            View it = iter.next();
            if (ViewCompat.d_2.b(it)) {
                atLeastOneScrollingChild = true;
                break;
            }
        }

        if (atLeastOneScrollingChild) {
            // Re-measures with an exact height; for example, a measured height of 300 and an inset
            // of 72 give exactly 228.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - topInset, MeasureSpec.EXACTLY));
        }

    }

    /**
     * Throws the given Throwable unchecked: the cast to T is erased at run time, so checked
     * exceptions pass without a throws clause. It never returns, so the throw at the call site is
     * never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
