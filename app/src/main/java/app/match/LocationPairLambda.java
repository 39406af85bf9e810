/*
 * Bridges a callback-style location result to a suspended caller. The Location is turned into a
 * latitude and longitude string pair, and the pair is passed as the continuation's success value.
 */
package app.match;

import kotlin.jvm.functions.Function1;
import android.location.Location;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Pair;
import kotlin.Unit;

// 把 Location 转成 (纬度, 经度) 字符串对后恢复等待中的协程; location 为 null 时两项都是空串。
public final class LocationPairLambda extends Lambda<Unit>
		implements Function1<Location, Unit> {
	public final CancellableContinuation<Pair<String, String>> result;

	public LocationPairLambda(@NonNull CancellableContinuationImpl result) {
		super(1);
		this.result = result;
	}

	/** The same, for a caller that holds the continuation under its interface type. */
	public LocationPairLambda(@NonNull CancellableContinuation<Pair<String, String>> result) {
		super(1);
		this.result = result;
	}

	@Override
	public Unit invoke(Location location) {
		// Double.toString gives the decimal text, e.g. a latitude of 31.5 becomes "31.5".
		String lat = location != null ? Double.valueOf(location.getLatitude()).toString() : "";
		if (lat == null) lat = "";
		String lng = "";
		if (location != null) {
			String toStr = Double.valueOf(location.getLongitude()).toString();
			lng = toStr != null ? toStr : "";
		}
		Pair result = new Pair(lat, lng);
		// Each instance should be invoked once, because resuming a kotlinx.coroutines continuation
		// a second time is an error.
		this.result.resumeWith(result);
		return Unit.INSTANCE;
	}
}
