/*
 * A no-argument Kotlin function that does nothing and returns Unit; the shared INSTANCE serves as
 * a reusable do-nothing callback.
 */
package cn.jalvatra.android.features.kingkong.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {

	public static final UnitAction INSTANCE = new UnitAction();

	public UnitAction() {
		super(0);
	}

	@Override
	public final Unit invoke() {
		return Unit.INSTANCE;
	}
}
