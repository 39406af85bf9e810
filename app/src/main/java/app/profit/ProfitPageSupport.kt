package app.profit

import androidx.fragment.app.Fragment
import app.ui.base.BaseWindowFragment
import linkspan.StyledLinkSpan as LinkSpan

/** Leaves this page: it publishes no result, which closes it (as AssistantPageExt's finish does). */
internal fun BaseWindowFragment.navigateBack() = publishResult(null)

/** Same as [navigateBack], under the name the exchange page calls. */
internal fun BaseWindowFragment.closeFragment() = publishResult(null)

/**
 * Opens the page of [fragment]'s class over this page: the route the route table gives that class
 * (the points page's record list: integralDetail). The router's showFragment would close such a page.
 */
internal fun BaseWindowFragment.launchFragment(fragment: Fragment) = router.pushRoute(
    app.notice2.RouteRegistry.instance.routes.entries.first { it.value.pageType == fragment.javaClass }.key, null, null, null)

/**
 * The grid spacing of the profit pages: [spanCount] columns, the decoration's own default spacing
 * (2 dp) and divider line, outer edges spaced when [includeEdge].
 */
internal fun GridSpacingDecoration(spanCount: Int, includeEdge: Boolean) =
    app.media.GridSpacingDecoration(spanCount, includeEdge, 0, 2 or 4 or 16)

/** A bold link calling [action]; [styleRes] 0 takes the links' default colour, else it is the colour. */
internal fun StyledLinkSpan(styleRes: Int, action: () -> Unit) =
    LinkSpan(styleRes, action, if (styleRes == 0) 1 or 2 else 2)
