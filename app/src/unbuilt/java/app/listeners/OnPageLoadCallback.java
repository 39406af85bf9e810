/*
 * Callback that receives the load-more listener together with the newly loaded and the previous
 * page info.
 */
package app.listeners;

import androidx.annotation.NonNull;

import paging.PageInfo;
import refresh.OnLoadMoreListener;

public interface OnPageLoadCallback {
    void onPageLoaded(@NonNull OnLoadMoreListener refreshLayout, @NonNull PageInfo currentPage, @NonNull PageInfo previousPage);
}
