/*
 * Same behaviour as DialogDismisser: invoking it dismisses the held dialog, ignores the Throwable
 * argument and returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class DialogDismisser2 extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final AlertDialog dialog;

    @Override
    public final Unit invoke(Throwable p1) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismisser2(AlertDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
