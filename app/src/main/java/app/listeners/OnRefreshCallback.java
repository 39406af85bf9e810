package app.listeners;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface OnRefreshCallback {
    /**
     * Called with the layout whose refresh fired; never null by contract.
     */
    void onRefresh(@NonNull SmartRefreshLayout refreshLayout);
}
