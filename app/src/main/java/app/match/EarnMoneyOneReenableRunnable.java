/*
 * Posted with a 500 ms delay by EarnMoneyOneClickListener; running it ends the debounce for the
 * stored button.
 */
package app.match;

import android.view.View;
import androidx.annotation.NonNull;

// 点击防抖结束后恢复按钮可点击。
public final class EarnMoneyOneReenableRunnable
		implements Runnable {
	public final View button;


	public EarnMoneyOneReenableRunnable(@NonNull View view) {
		this.button = view;
	}

	@Override
	public final void run() {
		this.button.setClickable(true);
	}

}
