/*
 * Zero-argument callback that dismisses the loading dialog through the ModalRouter singleton and
 * returns Unit, as a Function0 must.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;

import app.dialog.LoadingDialog;
import app.navigation.ModalRouter;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConfigureDialogAction extends Lambda implements Function0 {
    public final ExLocationModal dialog;

    public ConfigureDialogAction(ExLocationModal exLocationModal) {
        super(0);
        this.dialog = exLocationModal;
    }

    @Override
    public final Object invoke() {
        ExLocationModal exLocationModal = this.dialog;
        exLocationModal.getClass();
        // The dismissal goes through the router instance, not through the stored modal.
        LoadingDialog.dismiss(ModalRouter.getInstance());
        return Unit.INSTANCE;
    }
}
