package app.time;

/**
 * Durations are encoded in a long: the lowest bit is 1 for milliseconds and 0 for nanoseconds,
 * the remaining bits hold the value.
 */
public final class Duration implements Comparable<Duration> {
	public static final int ZERO = 0;
	public static final long INFINITE = Long.MAX_VALUE;
	public static final long NEG_INFINITE = -9223372036854775805L;

	private final long rawValue;

	private Duration(long rawValue) {
		this.rawValue = rawValue;
	}

	public static int getNanoComponent(long value) {
		boolean infinite = isInfinite(value);
		int result = 0;
		if (!infinite) {
			if (((int) value & 1) == 1) {
				result = 1;
			}
			// The part below one second, in nanoseconds. For example, 5003 holds 2501 ms, giving
			// 501 * 1000000 = 501000000. A negative value gives zero or less.
			result = (int) (result != 0 ? (value >> 1) % 1000 * 1000000 : (value >> 1) % 1000000000);
		}
		return result;
	}

	public static long convert(long value, VipModal unit) {

		// The infinities map to the extremes of long instead of being shifted and converted.
		if (value == INFINITE)
			return Long.MAX_VALUE;

		if (value == NEG_INFINITE)
			return Long.MIN_VALUE;

		long raw = value >> 1;

		VipModal sourceUnit;
		if (((int) value & 1) == 0) {
			sourceUnit = VipModal.NANOSECONDS;
		} else {
			sourceUnit = VipModal.MILLISECONDS;
		}

		// For example, 5003 (2501 ms) converted to nanoseconds gives 2501000000.
		return unit.timeUnit.convert(raw, sourceUnit.timeUnit);
	}

	public static boolean isInfinite(long value) {
		return value == INFINITE || value == NEG_INFINITE;
	}

	/**
	 * Orders by elapsed time: values in the same unit (the infinities count as milliseconds) by
	 * the encoded long, a millisecond value against a nanosecond value both converted to nanoseconds.
	 */
	@Override
	public int compareTo(Duration other) {
		if (((this.rawValue ^ other.rawValue) & 1) == 0)
			return Long.compare(this.rawValue, other.rawValue);
		return Long.compare(convert(this.rawValue, VipModal.NANOSECONDS), convert(other.rawValue, VipModal.NANOSECONDS));
	}
}
