/*
 * Measures a CollapsingToolbarLayout normally and then, under the conditions checked in onMeasure,
 * measures it again with its height reduced by an inset. The inset is read by reflection from a
 * private superclass field. getTopSystemInset rethrows any reflection failure unchecked through
 * sneakyThrow, so that failure surfaces from onMeasure.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import d.a_2;

import fd.f_2;
import fd.g_2;

import app.view.e1_2;
import app.view.k0_2;
import app.view.WindowInsetsCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import qc.j_2;

// 创建一个用来修复边到边的导航控件的高度
public final class FixedCollapsingToolbar extends CollapsingToolbarLayout {
    public FixedCollapsingToolbar(@NonNull Context context) {
        this(context, null, 0);
    }

    public FixedCollapsingToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedCollapsingToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    private int getTopSystemInset() {
        try {
            // Reads the insets held in a private field of CollapsingToolbarLayout
            Field field = CollapsingToolbarLayout.class.getDeclaredField("A");
            // setAccessible is needed because the field is private. If the field is missing or
            // access is refused, the exception propagates out of onMeasure.
            field.setAccessible(true);
            Object value = field.get(this);

            WindowInsetsCompat insets = value instanceof WindowInsetsCompat ? (WindowInsetsCompat) value : null;
            // Returns 0 when the field is null or holds another type, which makes onMeasure skip
            // the second pass.
            return insets != null ? insets.e() : 0;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WeakHashMap<View, e1_2> viewMap = k0_2.a;
        if (k0_2.d_2.b(this)) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int topInset = getTopSystemInset();
            // Only trigger 'fix' if our height is unspecified
            if (mode == MeasureSpec.UNSPECIFIED && topInset > 0) {
                // Re-measure.
                boolean shouldBeDrawnBySystem = false;

                // Each child is fetched with getChildAt for every index the range yields. The
                // search below stops at the first child for which k0_2.d_2.b returns true.
                f_2 range = a_2.T(0, getChildCount());
                ArrayList<View> children = new ArrayList<>(j_2.y(range));
                g_2 rangeIterator = range.iterator();
                while (rangeIterator.c) {
                    children.add(getChildAt(rangeIterator.nextInt()));
                }

                Iterator<View> iterator = children.iterator();
                while (iterator.hasNext()) {
                    if (k0_2.d_2.b(iterator.next())) {
                        shouldBeDrawnBySystem = true;
                        break;
                    }
                }
                if (shouldBeDrawnBySystem) {
                    // Example: a first measurement of 300 px with an 80 px inset is measured again
                    // at exactly 220 px. The EXACTLY mode fixes the second pass to that height.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - topInset, MeasureSpec.EXACTLY);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    // Rethrows the given throwable without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so a checked exception gets past the compiler.
        // The method never returns normally; its RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
