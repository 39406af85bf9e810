package app.list

/** Ends the running refresh and shows the empty view when [isEmpty] (BaseListFragment.finishLoading). */
fun EpoxyListFragment<*>.applyRefreshState(isEmpty: Boolean) = BaseListFragment.finishLoading(this, isEmpty)
