/*
 * Collects per-property keyframe data for an AnimationTarget and turns it into one infinitely
 * repeating ObjectAnimator. addFloatValues and addIntValues store fractions and values under the
 * property name, and setFractions installs the interpolator. build converts each stored holder
 * into a PropertyValuesHolder of keyframes, rotated so the sequence starts at startIndex, then
 * applies duration and interpolator. All settings must be made before build, which reads them at
 * call time.
 */
package animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.animation.MultiSegmentInterpolator;
import target.AnimationTarget;

public final class KeyframeAnimatorBuilder {

    public final AnimationTarget target;

    /**
     * Keyed by property name, so adding values for the same property again replaces the earlier
     * holder; build iterates in HashMap order.
     */
    public final HashMap<String, ValueHolder> values = new HashMap<>();

    /**
     * The keyframe position to start from; it must be below every holder's length, or build fails
     * when indexing fractions.
     */
    public int startIndex = 0;

    /**
     * Milliseconds per cycle.
     */
    public long duration = 2000L;

    /**
     * Null until setFractions runs; ValueAnimator treats a null interpolator as linear.
     */
    public Interpolator interpolator;

    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
    }

    public static void checkLengths(int length1, int length2) {
        if (length1 != length2) {
            throw new IllegalStateException(String.format(Locale.getDefault(),
                    "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                    length1, length2));
        }
    }

    public final ObjectAnimator build() {
        final PropertyValuesHolder[] holders = new PropertyValuesHolder[values.size()];
        int i = 0;

        for (Map.Entry<String, ValueHolder> entry : values.entrySet()) {

            final ValueHolder v = entry.getValue();

            Keyframe[] keyframes = new Keyframe[v.fractions.length];

            // Example: fractions {0, 0.5, 1} with startIndex 1 give offsets 0 and 0.5 for data
            // indexes 1 and 2. Data index 0 then gives -0.5, which adding the last fraction lifts
            // to 0.5.
            float firstFraction = v.fractions[startIndex];
            for (int index = startIndex; index < (startIndex + v.values.length); index++) {
                final int keyframeIndex = index - startIndex;
                // The modulo wraps the data index back to 0 after the end.
                final int dataIndex = index % v.values.length;

                float f = v.fractions[dataIndex] - firstFraction;
                if (f < 0F) {
                    f = f + v.fractions[v.fractions.length - 1];
                }

                // The holder's class chooses the keyframe type; Integer and Float values are
                // unboxed, so a null element throws.
                if (v instanceof IntHolder) {
                    keyframes[keyframeIndex] = Keyframe.ofInt(f, (Integer) v.values[dataIndex]);
                } else if (v instanceof FloatHolder) {
                    keyframes[keyframeIndex] = Keyframe.ofFloat(f, (Float) v.values[dataIndex]);
                } else {
                    keyframes[keyframeIndex] = Keyframe.ofObject(f, v.values[dataIndex]);
                }
            }

            holders[i] = PropertyValuesHolder.ofKeyframe(v.property, keyframes);
            i++;
        }

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);

        return animator;
    }

    /**
     * Replaces any earlier interpolator with a MultiSegmentInterpolator that wraps an ease-in-out
     * cubic PathInterpolator (0.42, 0, 0.58, 1) and stores the given fractions array as is.
     */
    public final void setFractions(float... fractions) {
        MultiSegmentInterpolator segmentInterpolator = new MultiSegmentInterpolator(
                new PathInterpolator(0.42f, 0f, 0.58f, 1.0f), new float[0]);
        segmentInterpolator.fractions = fractions;
        interpolator = segmentInterpolator;
    }

    /**
     * checkLengths throws IllegalStateException on a length mismatch before anything is stored.
     */
    public final void addFloatValues(float[] fractions, FloatProperty<AnimationTarget> property, Float[] values) {
        checkLengths(fractions.length, values.length);
        this.values.put(property.getName(), new FloatHolder(fractions, property, values));
    }

    public final void addIntValues(float[] fractions, IntProperty<AnimationTarget> property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        this.values.put(property.getName(), new IntHolder(fractions, property, values));
    }

    public final class FloatHolder extends ValueHolder<Float> {
        public FloatHolder(float[] fractions, FloatProperty<AnimationTarget> property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public final class IntHolder extends ValueHolder<Integer> {
        public IntHolder(float[] fractions, IntProperty<AnimationTarget> property, Integer[] values) {
            super(fractions, property, values);
        }
    }

    /**
     * Stores the arrays by reference; the unchecked cast assumes that values hold T elements.
     */
    public class ValueHolder<T> {

        public final float[] fractions;

        public final Property property;

        public final T[] values;

        @SuppressWarnings("unchecked")
        public ValueHolder(float[] fractions, Property property, Object[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = (T[]) values;
        }
    }
}
