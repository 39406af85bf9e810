/*
 * Value holder for call, read and write timeout values stored as longs, with equals, hashCode and
 * toString over all three.
 */
package config;

public final class TimeoutConfig {
    public final long callTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    public TimeoutConfig() {
        // The defaults are 60 for callTimeout and 45 for both readTimeout and writeTimeout; the
        // class attaches no unit to them.
        this(60L, 45L, 45L);
    }

    public final int hashCode() {
        // Long.hashCode of a small non-negative value is the value itself, so the defaults give
        // (60*31+45)*31+45 = 59100.
        return Long.hashCode(this.writeTimeout) + (Long.hashCode(this.readTimeout) + Long.hashCode(this.callTimeout) * 31) * 31;
    }

    public final String toString() {
        return new StringBuilder("TimeoutConfig(callTimeout=").append(this.callTimeout).append(", readTimeout=").append(this.readTimeout).append(", writeTimeout=").append(this.writeTimeout).append(')').toString();
    }

    public TimeoutConfig(long callTimeout, long readTimeout, long writeTimeout) {
        this.callTimeout = callTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimeoutConfig) {
                TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                return this.callTimeout == timeoutConfig.callTimeout && this.readTimeout == timeoutConfig.readTimeout && this.writeTimeout == timeoutConfig.writeTimeout;
            }
            return false;
        }
        return true;
    }
}
