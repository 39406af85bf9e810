/*
 * Shows the call-detail list on the shared call-record screen. Both controller factory methods
 * hand back a new CallDetailController, and once the base class has built the view, the
 * empty-state image is hidden and the empty-state text replaced.
 */
package app.callrecord.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callrecord.CallRecordFragment;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordController;
import cn.jalvatra.android.theme.kingkong.chat.record.CallDetailController;

import com.airbnb.epoxy.EpoxyController;

public final class CallDetailFragment extends CallRecordFragment {
    @Override
    public final CallRecordController buildController(Context context) {
        // Each call returns a new controller, and the same class must satisfy both the
        // CallRecordController and the EpoxyController return types.
        return new CallDetailController();
    }

    @Override
    public final EpoxyController createController(Context context) {
        return new CallDetailController();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // 8 is View.GONE, so the empty-state picture takes no space; the text set next reads
        // roughly "No call records yet, go find someone to chat with".
        findView(this, R.id.imageNoData).setVisibility(8);
        ((TextView) findView(this, R.id.textNoData)).setText("暂无通话记录，快去找人聊天吧");
    }
}
