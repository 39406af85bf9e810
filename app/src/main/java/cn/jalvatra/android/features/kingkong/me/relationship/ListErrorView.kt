package cn.jalvatra.android.features.kingkong.me.relationship

import app.list.BaseListFragment

/**
 * Shows a failed load on a list page: the running refresh and load-more end as failed, and a tap
 * on the list's empty area (the empty view, when the layout has one) runs [onRetry].
 * WhoLikeMeListPage calls it when its view model reports an error.
 */
fun BaseListFragment<*>.showErrorView(onRetry: () -> Unit) {
    refreshLayout?.let {
        it.finishRefresh(false)
        it.finishLoadMore(false)
    }
    emptyView?.setOnClickListener { onRetry() }
}
