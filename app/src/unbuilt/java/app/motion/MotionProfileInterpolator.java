/*
 * Moves a position along a precomputed speed profile. configure picks one of three shapes and
 * stores segment lengths, speeds and distances, which velocityAt and xAt then read piecewise:
 * speed is linear within each segment and position is its integral. Phase 1 is a single slow-down
 * to zero, phase 2 is two linear segments ending at zero, and phase 3 adds a constant-speed
 * stretch before the final slow-down. getInterpolation records the time it receives, and
 * getVelocity and isFinished read that recorded time, so they follow the latest getInterpolation
 * call.
 */
package app.motion;

public final class MotionProfileInterpolator implements Interpolator2 {
    /**
     * Length of the first segment, over which speed moves linearly from startVelocity to
     * midVelocity.
     */
    public float accelEndTime;
    public float cruiseVelocity;
    public float lastInput;
    public float midVelocity;
    public float startVelocity;
    public int phase = 0;
    public float finalPosition = 0.0f;
    /**
     * Position reached at the end of the first segment.
     */
    public float phaseDistance = 0.0f;
    /**
     * Length of the second segment, from midVelocity to cruiseVelocity; in phase 3 this is the
     * constant-speed stretch.
     */
    public float decelTime = 0.0f;
    /**
     * Length of the third segment, which only phase 3 reaches.
     */
    public float decelDuration = 0.0f;
    /**
     * getInterpolation returns offset plus the position, or offset minus it when reverse is set;
     * configure changes neither field.
     */
    public float offset = 0.0f;
    /**
     * Position at the end of the second segment. It equals finalPosition in phase 2 and is shorter
     * by the final slow-down distance in phase 3.
     */
    public float targetDistance = 0.0f;
    public boolean reverse = false;

    public final float velocityAt(float time) {
        if (time <= accelEndTime) {
            return ((midVelocity - startVelocity) * time) / accelEndTime + startVelocity;
        }
        int i = phase;
        if (i == 1) {
            return 0.0f;
        }
        float time2 = time - accelEndTime;
        float f = decelTime;
        if (time2 < f) {
            return midVelocity + ((cruiseVelocity - midVelocity) * time2) / f;
        }
        if (i == 2) {
            return 0.0f;
        }
        float time3 = time2 - f;
        // Past the end of the last segment, the speed is 0.
        if (!(time3 < decelDuration)) {
            return 0.0f;
        }
        return cruiseVelocity - ((time3 * cruiseVelocity) / this.decelDuration);
    }

    private float xAt(float time) {
        if (time <= accelEndTime) {
            return (this.startVelocity * time) + (((this.midVelocity - this.startVelocity) * time * time) / (this.accelEndTime * 2.0f));
        }
        int i = this.phase;
        if (i == 1) {
            return this.phaseDistance;
        }
        float time2 = time - this.accelEndTime;
        float f = this.decelTime;
        if (time2 < f) {
            float distance = this.phaseDistance;
            return (this.midVelocity * time2) + distance + (((this.cruiseVelocity - this.midVelocity) * time2 * time2) / (f * 2.0f));
        }
        if (i == 2) {
            return this.targetDistance;
        }
        float time3 = time2 - f;
        float duration = this.decelDuration;
        // In the third segment, speed falls linearly from cruiseVelocity to zero; after it, the
        // position stays at finalPosition.
        if (time3 <= duration) {
            float start = this.targetDistance;
            float position = start + (this.cruiseVelocity * time3);
            float velocity = this.cruiseVelocity;
            return position - (((time3 * velocity) * time3) / (duration * 2.0f));
        }
        return this.finalPosition;
    }

    // Sets up an accelerate / cruise / decelerate profile that covers targetDistance.
    public final void configure(float initialVelocity, float targetDistance, float accel, float maxVelocity, float maxTime) {
        // A zero start speed is raised to 1e-4. This keeps it on the positive branch and stops the
        // later divisions by initialVelocity from dividing by zero.
        if (initialVelocity == 0.0f) {
            initialVelocity = 1.0E-4f;
        }
        this.startVelocity = initialVelocity;
        float timeOfAccel = initialVelocity / accel;
        // A negative start speed must first be brought back to zero, and dist is the distance lost
        // while doing so. For example, v = -2 and accel 1 give timeOfAccel 2 and dist 2. With
        // targetDistance 6 and maxVelocity 5, finalVelocity = sqrt(8) ≈ 2.83. Phase 2 then runs
        // 4.83 units from -2 to 2.83 (net distance 2.0) and 2.83 units down to 0 (distance 4.0),
        // for a total of 6.
        if (initialVelocity < 0.0f) {
            timeOfAccel = -initialVelocity / accel;

            float dist = -(timeOfAccel * initialVelocity) / 2.0f;
            float finalVelocity = (float) Math.sqrt((targetDistance + dist) * accel);
            if (finalVelocity < maxVelocity) {
                this.phase = 2;
                this.startVelocity = initialVelocity;
                this.midVelocity = finalVelocity;
                this.cruiseVelocity = 0;
                float timeOfAccel2 = (finalVelocity - initialVelocity) / accel;
                this.accelEndTime = timeOfAccel2;
                this.decelTime = finalVelocity / accel;
                this.phaseDistance = (((initialVelocity + finalVelocity) * timeOfAccel2) / 2.0f);
                this.targetDistance = targetDistance;
                this.finalPosition = targetDistance;
                return;
            }
            this.phase = 3;
            this.startVelocity = initialVelocity;
            this.midVelocity = maxVelocity;
            this.cruiseVelocity = maxVelocity;
            float timeOfAccel3 = (maxVelocity - initialVelocity) / accel;
            this.accelEndTime = timeOfAccel3;
            float timeOfDecel = maxVelocity / accel;
            this.decelDuration = timeOfDecel;
            float d1 = (((initialVelocity + maxVelocity) * timeOfAccel3) / 2.0f);
            float d3 = ((maxVelocity * timeOfDecel) / 2.0f);
            // decelTime is the cruise duration here: the distance left after speeding up (d1) and
            // slowing down (d3), divided by maxVelocity.
            this.decelTime = (targetDistance - d1) - d3;
            this.decelTime /= maxVelocity;
            this.phaseDistance = d1;
            this.targetDistance = targetDistance - d3;
            this.finalPosition = targetDistance;
            return;
        }
        // If braking from initialVelocity alone already covers targetDistance, a single segment
        // reaches zero exactly there. For example, v = 4, target 2 and accel 2 give accelEndTime
        // 1, which covers 4 * 1 / 2 = 2.
        if ((initialVelocity * timeOfAccel) / 2.0f >= targetDistance) {
            this.phase = 1;
            this.startVelocity = initialVelocity;
            this.midVelocity = 0.0f;
            this.phaseDistance = targetDistance;
            this.finalPosition = targetDistance;
            this.accelEndTime = (2.0f * targetDistance) / initialVelocity;
            return;
        }
        float remaining = targetDistance - ((initialVelocity * timeOfAccel) / 2.0f);
        float timeOfCruise = remaining / initialVelocity;
        float totalTime = timeOfCruise + timeOfAccel;
        // If coasting at initialVelocity and then braking fits within maxTime, the first segment
        // is that coast. For example, v = 2, target 10, accel 1 and maxTime 10: braking lasts 2
        // and covers 2, and coasting covers the other 8 in 4, for a total of 6 < 10.
        if (totalTime < maxTime) {
            this.phase = 2;
            this.startVelocity = initialVelocity;
            this.midVelocity = initialVelocity;
            this.cruiseVelocity = 0.0f;
            this.phaseDistance = remaining;
            this.targetDistance = targetDistance;
            this.finalPosition = targetDistance;
            this.accelEndTime = timeOfCruise;
            this.decelTime = timeOfAccel;
            return;
        }
        // Otherwise, the speed rises to a peak maxv at which the rise and the braking together
        // cover targetDistance. For example, v = 2, target 10 and accel 1 give maxv = sqrt(12) ≈
        // 3.46; the rise lasts 1.46 and covers about 4.0, and braking covers 6.0.
        float maxv = (float) Math.sqrt((accel * targetDistance) + ((initialVelocity * initialVelocity) / 2.0f));
        this.accelEndTime = (maxv - initialVelocity) / accel;
        this.decelTime = maxv / accel;
        if (maxv < maxVelocity) {
            this.phase = 2;
            this.startVelocity = initialVelocity;
            this.midVelocity = maxv;
            this.cruiseVelocity = 0.0f;
            float timeOfAccel4 = this.accelEndTime;
            this.accelEndTime = timeOfAccel4;
            this.decelTime = maxv / accel;
            this.phaseDistance = (((initialVelocity + maxv) * timeOfAccel4) / 2.0f);
            this.targetDistance = targetDistance;
            this.finalPosition = targetDistance;
            return;
        }
        // Here the peak would reach maxVelocity, so speed is capped there and a cruise is added.
        // For example, v = 2, target 20, accel 1, maxVelocity 4 and maxTime 5: the climb lasts 2
        // and covers 6, braking lasts 4 and covers 8, and the cruise is (20 - 6 - 8) / 4 = 1.5,
        // with targetDistance set to 12.
        this.phase = 3;
        this.startVelocity = initialVelocity;
        this.midVelocity = maxVelocity;
        this.cruiseVelocity = maxVelocity;
        float timeOfAccel5 = (maxVelocity - initialVelocity) / accel;
        this.accelEndTime = timeOfAccel5;
        float timeOfDecel2 = maxVelocity / accel;
        this.decelDuration = timeOfDecel2;
        float d12 = (((initialVelocity + maxVelocity) * timeOfAccel5) / 2.0f);
        float d32 = ((maxVelocity * timeOfDecel2) / 2.0f);
        this.decelTime = (targetDistance - d12) - d32;
        this.decelTime /= maxVelocity;
        this.phaseDistance = d12;
        this.targetDistance = targetDistance - d32;
        this.finalPosition = targetDistance;
    }

    @Override
    public final float getInterpolation(float time) {
        float x = xAt(time);
        this.lastInput = time;
        if (this.reverse) {
            return this.offset - x;
        }
        return this.offset + x;
    }

    @Override
    public final boolean isFinished() {
        // Reads the time recorded by the last getInterpolation call, which is 0 before any call,
        // and the speed test uses getVelocity's signed value.
        return getVelocity() < 1.0E-5f && Math.abs(this.finalPosition - xAt(this.lastInput)) < 1.0E-5f;
    }

    @Override
    public final float getVelocity() {
        if (this.reverse) {
            return -velocityAt(this.lastInput);
        }
        return velocityAt(this.lastInput);
    }
}
