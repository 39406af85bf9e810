package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogDismisser extends Lambda implements Function1 {

    public final androidx.appcompat.app.b_2 dialog;

    @Override
    public final Object invoke(Object p1) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismisser(androidx.appcompat.app.b_2 dialog) {
        super(1);
        this.dialog = dialog;
    }
}
