package app.webpage;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import router.Router;

/**
 * "Paid" on the fallback pay dialog (shown when the payConfirm route is missing): closes the page
 * on top with PayResult 1 for the pay type, as the COMPLETE choice of payConfirm does.
 */
public final class PayDialogPositiveListener implements DialogInterface.OnClickListener {
    public final String type;
    public final Router router;

    public PayDialogPositiveListener(String type, Router router) {
        this.type = type;
        this.router = router;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Fragment current = router.getCurrent();
        if (current != null) {
            router.finish(current, new PayHandler.PayResult(1, type));
        }
    }
}
