/*
 * Lets a listener receive the refresh callback already typed as SmartRefreshLayout: the library's
 * RefreshLayout callback casts its argument and forwards it to the narrower overload.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface OnRefreshCallback extends OnRefreshListener {
    void onRefresh(@NonNull SmartRefreshLayout refreshLayout);

    /**
     * The library's callback; the layout it passes is always a SmartRefreshLayout.
     */
    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A layout of any other type would throw ClassCastException here.
        onRefresh((SmartRefreshLayout) refreshLayout);
    }
}
