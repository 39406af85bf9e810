/*
 * Collects up to ten keyframes, each an integer time with three float values. build sorts them by
 * time, drops repeated times and passes them to Spline.create with each time scaled by 0.01. At
 * least one addPoint call must come before build, because build with no points only prints an
 * error and leaves spline as it was. evaluateWave maps a time to a shape chosen by waveType, and
 * toString lists the stored points.
 */
package app.motion;

import java.text.DecimalFormat;

public abstract class KeyframeCurve {
    public int waveType = 0;
    public long baseTime;
    public int pointCount;
    public final int[] keyTimes = new int[10];
    public final float[][] keyValues = new float[10][3];
    public final float[] scratch = new float[3];
    public Spline spline;
    public boolean valid = false;
    public float cachedValue = Float.NaN;
    public String label;

    /**
     * Type 1 returns the sign of time (-1, 0 or 1), and type 2 peaks at 1 when time is 0. Types 3,
     * 4, 5 and the default sine, which also covers 0 and unknown types, repeat every unit of time,
     * and so does type 6. At time 0.25, type 3 gives (1.5 % 2) - 1 = 0.5, type 4 gives -0.5 and
     * type 6 gives 1. Java's % keeps the sign of the dividend, so a negative time gives saw values
     * below -1.
     */
    public final float evaluateWave(float time) {
        switch (waveType) {
            case 1:
                return Math.signum(time * 6.2831855f);
            case 2:
                return 1.0f - Math.abs(time);
            case 3:
                return ((time * 2.0f) + 1.0f) % 2.0f - 1.0f;
            case 4:
                return 1.0f - (((time * 2.0f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos(time * 6.2831855f);
            case 6:
                float x = Math.abs(((time * 4.0f) % 4.0f) - 2);
                return 1.0f - (1.0f - x) * (1.0f - x);
            default:
                return (float) Math.sin(time * 6.2831855f);

        }
    }

    /**
     * Writes the point at index pointCount, so an eleventh call throws
     * ArrayIndexOutOfBoundsException. waveType keeps the largest shape passed so far; for example,
     * shapes 2 then 1 leave it at 2.
     */
    public void addPoint(float force, float drop, float timeOut, int keyframe, int waveShape) {
        this.keyTimes[this.pointCount] = keyframe;
        this.keyValues[this.pointCount][0] = force;
        this.keyValues[this.pointCount][1] = drop;
        this.keyValues[this.pointCount][2] = timeOut;
        this.waveType = Math.max(this.waveType, waveShape);
        this.pointCount++;
    }

    public void build(int splineType) {
        int totalPoints = this.pointCount;
        if (totalPoints == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        int i = this.pointCount - 1;
        // Iterative quicksort of the key times, keeping the values in step.
        int[] stack = new int[this.keyTimes.length + 10];
        // The stack holds (high, low) pairs with high pushed first. Each pass pops one range and
        // partitions it around the key at its high end, moving keys that are smaller or equal to
        // the left. It then pushes the left and right subranges, and a range with low >= high is
        // simply dropped.
        stack[0] = i;
        int top = 0 + 1;
        stack[top++] = 0;
        while (top > 0) {
            int top2 = top - 1;
            int pivotIndex = stack[top2];
            int top3 = top2 - 1;
            int topIndex = stack[top3];
            if (pivotIndex < topIndex) {
                int pivotKey = this.keyTimes[topIndex];
                int left = pivotIndex;
                int right = left;
                while (left < topIndex) {
                    if (this.keyTimes[left] <= pivotKey) {
                        int tmp = this.keyTimes[right];
                        this.keyTimes[right] = this.keyTimes[left];
                        this.keyTimes[left] = tmp;
                        float[] tmpValues = this.keyValues[right];
                        this.keyValues[right] = this.keyValues[left];
                        this.keyValues[left] = tmpValues;
                        right++;
                    }
                    left++;
                }
                int swap = this.keyTimes[right];
                this.keyTimes[right] = this.keyTimes[topIndex];
                this.keyTimes[topIndex] = swap;
                float[] swapValues = this.keyValues[right];
                this.keyValues[right] = this.keyValues[topIndex];
                this.keyValues[topIndex] = swapValues;
                int top4 = top3 + 1;
                stack[top3] = right - 1;
                int top5 = top4 + 1;
                stack[top4] = pivotIndex;
                int top6 = top5 + 1;
                stack[top5] = topIndex;
                top = top6 + 1;
                stack[top6] = right + 1;
            } else {
                top = top3;
            }
        }
        // Counts the distinct times in the sorted array; for example, times 0, 50, 50, 100 give
        // three spline points at 0.0, 0.5 and 1.0. The sort is not stable, so which of two
        // equal-time points supplies the kept values does not follow the order they were added.
        int newPointCount = 1;
        for (int i3 = 1; i3 < this.pointCount; i3++) {
            if (this.keyTimes[i3] != this.keyTimes[i3 - 1]) {
                newPointCount++;
            }
        }
        if (newPointCount == 0) {
            newPointCount = 1;
        }
        double[] time = new double[newPointCount];
        double[][] y = new double[newPointCount][3];
        int pointCount = 0;
        for (int i4 = 0; i4 < this.pointCount; i4++) {
            if (i4 <= 0 || this.keyTimes[i4] != this.keyTimes[i4 - 1]) {
                time[pointCount] = this.keyTimes[i4] * 0.01d;
                y[pointCount][0] = this.keyValues[i4][0];
                y[pointCount][1] = this.keyValues[i4][1];
                y[pointCount][2] = this.keyValues[i4][2];
                pointCount++;
            }
        }
        this.spline = Spline.create(splineType, time, y);
    }

    @Override
    public final String toString() {
        String str = this.label;
        // Builds the label followed by one "[time , v0 , v1 , v2] " group per point, with values
        // rounded to at most two decimals. A null label prints as "null".
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            str = str + "[" + this.keyTimes[i] + " , " + df.format(this.keyValues[i][0]) + " , "
                    + df.format(this.keyValues[i][1]) + " , " + df.format(this.keyValues[i][2]) + "] ";
        }
        return str;
    }
}
