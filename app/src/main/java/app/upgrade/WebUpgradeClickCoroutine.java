/*
 * Coroutine body run on click. It reads the download URL from HostManager's upgrade info, opens it
 * in the browser when present and non-blank, and otherwise calls the dialog's openUpgradeUrl.
 * After either path it dismisses the dialog through its router with a true result, unless the
 * upgrade is forced. create copies the lambda bound to a new continuation, and invoke creates the
 * copy and then runs it.
 */
package app.upgrade;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.config.HostManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.text.StringMatcher;

import cn.jalvatra.android.config.UpgradeInfoResp;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.splash.UpgradeDialog$changeUpgradeByWeb$$inlined$OnClick$default$1$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
public final class WebUpgradeClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View $this_OnClick;
    public final UpgradeDialog this$0;

    public WebUpgradeClickCoroutine(View view, Continuation continuation, UpgradeDialog dialog) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.this$0 = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebUpgradeClickCoroutine(this.$this_OnClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebUpgradeClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        // Rethrows if the coroutine was resumed with a failure, instead of running the body.
        ResultKt.throwOnFailure(obj);
        UpgradeDialog dialog = this.this$0;

        dialog.getClass();

        HostManager.INSTANCE.getClass();
        UpgradeInfoResp info = HostManager.upgradeInfo;
        if (info != null) {
            str = info.getDownloadUrl();
        } else {
            str = null;
        }
        // Null upgrade info, a null URL, or a URL of only spaces all take the openUpgradeUrl path.
        if (str == null || StringMatcher.isBlank(str)) {
            dialog.openUpgradeUrl();
        } else {
            dialog.openUrlInBrowser(str);
        }
        // A forced upgrade keeps the dialog showing after the link is opened.
        if (!this.this$0.isForceUpgrade()) {
            this.this$0.getRouter().dismissWithResult(this.this$0, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
