package app.webpage;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import router.Router;

/**
 * "Cancel" on the fallback pay dialog (shown when the payConfirm route is missing): closes the page
 * on top with PayResult 0 for the pay type, as the CANCEL choice of payConfirm does.
 */
public final class PayDialogNegativeListener implements DialogInterface.OnClickListener {
    public final String type;
    public final Router router;

    public PayDialogNegativeListener(String type, Router router) {
        this.type = type;
        this.router = router;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Fragment current = router.getCurrent();
        if (current != null) {
            router.finish(current, new PayHandler.PayResult(0, type));
        }
    }
}
