/*
 * Describes a range with readable lower and upper bounds and a reset hook.
 */
package app.range;

public interface BoundedRange {
    int getMin();

    int getMax();

    void reset();
}
