/*
 * Click handler for bt_back that debounces taps. It makes the button unclickable, launches
 * EarnMoneyResetAction in a new MainScope, and posts EarnMoneyResetReenableRunnable to restore it
 * after 500 ms.
 */
package app.match;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 点击后先禁用按钮, 在 MainScope 中启动 EarnMoneyResetAction, 500ms 后恢复可点击。
public final class EarnMoneyResetClickListener
		implements View.OnClickListener {
	public final View button;
	public final View target;
	public final EarnMoneyDialog dialog;

	public EarnMoneyResetClickListener(@NonNull TextView button, @NonNull TextView target, @NonNull EarnMoneyDialog dialog) {
		this.button = button;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Disabling first means taps inside the 500 ms window cannot publish null a second time.
		this.button.setClickable(false);
		CoroutineScope mainScope = CoroutineScopeKt.MainScope();
		BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EarnMoneyResetAction(target, null, dialog));
        this.button.postDelayed(new EarnMoneyResetReenableRunnable(button), 500L);
	}
}
