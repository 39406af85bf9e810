/*
 * Click action that copies a captured id string to the system clipboard under the label "wxid" and
 * then shows a success toast from a string resource. The controller supplies the Context used to
 * reach the clipboard service. The click argument is ignored.
 */
package app.chat4;


import cn.jalvatra.android.R;
import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;

public final class CopyWechatIdAction extends Lambda implements Function1 {
    public final MessageController2 this$0;
    public final String $wxid;

    public CopyWechatIdAction(MessageController2 controller, String wxid) {
        super(1);
        this.this$0 = controller;
        this.$wxid = wxid;
    }

    @Override
    public final Object invoke(Object it) {
        Object systemService = this.this$0.getContext().getSystemService("clipboard");
        // If the service is missing or of another type, the result is null. In that case nothing
        // is copied and no toast appears.
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("wxid", this.$wxid));
            AppUtilsKt.showResToast(R.string.copy_wx_success);
        }
        return Unit.INSTANCE;
    }
}
