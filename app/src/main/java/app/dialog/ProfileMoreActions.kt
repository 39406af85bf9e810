package app.dialog

import app.navigation.NavigationHost

/**
 * The "more" sheet of a user profile or feed ([NavigationHost.showMoreAction]) for callers that
 * pass the host as the first argument: report, block/unblock or ban the user [userId] named
 * [titleText]. Answers the chosen action (7 = block/unblock), null when dismissed.
 */
suspend fun showMoreAction(
    host: NavigationHost,
    titleText: String,
    userId: Long,
    isBlackedUser: Boolean = false,
    isAdmin: Boolean = false
): Int? = host.showMoreAction(titleText, userId, isBlackedUser, isAdmin)

/** The profile page's "more" sheet: the same sheet and actions as [showMoreAction]. */
suspend fun showProfileMoreAction(
    host: NavigationHost,
    titleText: String,
    userId: Long,
    isBlackedUser: Boolean = false,
    isAdmin: Boolean = false
): Int? = host.showMoreAction(titleText, userId, isBlackedUser, isAdmin)
