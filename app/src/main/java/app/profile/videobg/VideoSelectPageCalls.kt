package app.profile.videobg

import app.list.BaseListFragment

/**
 * What VideoSelectPage does a second after the media permission is refused: the page, if it is
 * still shown, is handed back to the router (FragmentVisibleAction).
 */
class PermissionDeniedAction(private val page: VideoSelectPage) : () -> Unit {
    override fun invoke() {
        FragmentVisibleAction(page).invoke()
    }
}

/** Applies [action] (shows the refresh layout only while there are videos) to the page's refresh layout. */
internal fun BaseListFragment<*>.withRefreshLayout(action: VideoListVisibilityAction) =
    withRefreshLayout { layout -> action.invoke(layout); Unit }

/** Ends the refresh and shows the empty state when [isEmpty] (see BaseListFragment.applyRefreshState). */
internal fun app.list.EpoxyListFragment<*>.applyRefreshState(isEmpty: Boolean) = BaseListFragment.applyRefreshState(this, isEmpty)
