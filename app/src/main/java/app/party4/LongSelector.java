/*
 * Key selector that unboxes any Number to its long value, used to recognise duplicate ids when
 * merging id lists.
 */
package app.party4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongSelector extends Lambda implements Function1 {
	public static final LongSelector INSTANCE = new LongSelector();

	public LongSelector() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		return ((Number) o).longValue();
	}
}
