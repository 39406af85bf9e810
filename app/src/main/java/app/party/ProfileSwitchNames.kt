package app.party

/**
 * The switch listener ProfileEditPage sets on its friend-condition switch (`CheckedChangeListener(page, 1)`):
 * the profile branch of the compiled PermissionSwitchListener, whose party branch (type 0) is written
 * against an older party session page.
 */
typealias CheckedChangeListener = app.profile.ui.FriendConditionSwitchListener
